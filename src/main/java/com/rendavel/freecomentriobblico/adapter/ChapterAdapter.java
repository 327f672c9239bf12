/*
 * Lists chapter numbers in a RecyclerView, one row per Integer in chapterList, each shown as text
 * at the size Utils.getFontSize returns. getItem returns the chapter at a clicked position, read
 * from the same list the rows are bound from, so a position always maps back to the number shown.
 */
package com.rendavel.freecomentriobblico.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    private int selectedItemPosition;
    private int lastItemSelectedPos = -1;
    private List<Integer> chapterList;
    private Context context;

    public ChapterAdapter(List<Integer> chapterList, Context context) {
        this.chapterList = chapterList;
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chapter,
                parent,
                false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ChapterViewHolder holder, int position) {
        // Rows follow chapterList order, so position 0 shows whatever number the caller put first,
        // not necessarily 1.
        Integer chapter = chapterList.get(position);
        // Calls toString on the boxed Integer, so a null entry in the list throws here.
        holder.chapterTextView.setText(chapter.toString());

        int fontSize = Utils.getFontSize(context);
        // setTextSize(float) reads the value in scaled pixels.
        holder.chapterTextView.setTextSize(fontSize);
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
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

    public Integer getItem(int position) {
        return chapterList.get(position);
    }

    class ChapterViewHolder extends RecyclerView.ViewHolder {
        TextView chapterTextView;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            this.chapterTextView = itemView.findViewById(R.id.chapterId);
        }
    }

}
