/*
 * Lists verse numbers in a RecyclerView, one row per Verse, each showing only its number at the
 * size Utils.getFontSize returns. getItem returns the whole Verse behind a clicked position, read
 * from the same list the rows are bound from, so the caller gets the full verse and not just the
 * number.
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
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class VerseNumberAdapter extends RecyclerView.Adapter<VerseNumberAdapter.VerseViewHolder> {

    private int selectedItemPosition;
    private List<Verse> verseList;
    private Context context;
    private int lastItemSelectedPos = -1;

    public VerseNumberAdapter(List<Verse> verseList, Context context) {
        this.verseList = verseList;
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public VerseViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_verse,
                parent,
                false);
        return new VerseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VerseViewHolder holder, int position) {
        Verse verse = verseList.get(position);
        // Only the number's text form is shown; the verse text is not part of this row.
        holder.verseTextView.setText(verse.getVerse().toString());
        // setTextSize(float) reads the value in scaled pixels.
        holder.verseTextView.setTextSize(Utils.getFontSize(context));
    }

    public Verse getItem(int position) {
        return verseList.get(position);
    }

    @Override
    public int getItemCount() {
        // One row per verse in the list as given, with no filtering.
        return verseList.size();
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

    class VerseViewHolder extends RecyclerView.ViewHolder {
        TextView verseTextView;

        public VerseViewHolder(View itemView) {
            super(itemView);
            this.verseTextView = itemView.findViewById(R.id.verseId);
        }
    }
}
