/*
 * Shows commentary entries in a RecyclerView. Each row renders the entry's HTML text and a
 * reference label built from its book number and starting chapter number. Rows map one to one onto
 * commentaryList, which is kept as given, and getItem returns the entry behind a clicked row.
 */
package com.rendavel.freecomentriobblico.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.model.Commentary;
import com.rendavel.freecomentriobblico.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.CommentaryViewHolder> {

    private int selectedItemPosition;
    private List<Commentary> commentaryList;
    private Context context;
    private int lastItemSelectedPos = -1;

    public CommentaryAdapter(List<Commentary> commentaryList, Context context) {
        this.commentaryList = commentaryList;
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public CommentaryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commentary,
                parent,
                false);
        return new CommentaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CommentaryViewHolder holder, int position) {
        Commentary commentary = commentaryList.get(position);

        // Utils.getFontSize is read again for the second view, so both views get the same size in
        // scaled pixels.
        holder.commentaryText.setTextSize(Utils.getFontSize(context));
        // Html.fromHtml turns tags into styled spans, so markup in the text shows as formatting
        // instead of raw tags.
        holder.commentaryText.setText(Html.fromHtml(commentary.getText()));
        holder.data.setTextSize(Utils.getFontSize(context));
        // The label uses numbers, not names: book 1, chapter 3 gives "1:3".
        holder.data.setText(commentary.getBookNumber() + ":" + commentary.getChapterNumberFrom());
    }

    public Commentary getItem(int position) {
        return commentaryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return commentaryList.size();
    }

    class CommentaryViewHolder extends RecyclerView.ViewHolder {
        TextView commentaryText;
        TextView data;

        public CommentaryViewHolder(View itemView) {
            super(itemView);
            this.commentaryText = itemView.findViewById(R.id.commentaryText);
            this.data = itemView.findViewById(R.id.data);
        }
    }
}
