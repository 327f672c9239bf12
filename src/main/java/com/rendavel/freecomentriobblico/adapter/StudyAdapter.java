/*
 * Lists studies by topic in a RecyclerView and narrows them by a typed search. The adapter keeps
 * studies, the full list passed in, and studiesFiltered, which the rows show. Binding, counting,
 * getItem and getList all read studiesFiltered, while getStudies returns the full list.
 * getFilter's performFiltering builds a new list from studies on a worker thread, and
 * publishResults swaps that list in and redraws every row.
 */
package com.rendavel.freecomentriobblico.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.model.Study;
import com.rendavel.freecomentriobblico.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class StudyAdapter extends RecyclerView.Adapter<StudyAdapter.StudyViewHolder> implements Filterable {

    /**
     * Full source list; each search starts from it, so an earlier search never narrows a later
     * one.
     */
    private final List<Study> studies;
    /**
     * Rows currently shown; publishResults replaces it whole, and after an empty search it is the
     * same object as studies.
     */
    private List<Study> studiesFiltered;
    private Context context;

    public StudyAdapter(List<Study> studies, Context context) {
        this.studies = studies;
        // Copied, so studies added to the source list later only appear after a filter run.
        this.studiesFiltered = new ArrayList<>(studies);
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public StudyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_study, parent, false);
        return new StudyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull StudyViewHolder holder, int position) {
        // Utils.getFontSize's value, applied in scaled pixels by setTextSize(float).
        int fontSize = Utils.getFontSize(this.context);
        // Positions index the filtered list, so during a search position 0 is the first match.
        Study study = this.studiesFiltered.get(position);
        holder.studyTitle.setText(study.getTopic());
        holder.studyTitle.setTextSize(fontSize);
    }

    /**
     * Use this to map a clicked position to a study, since the shown list differs from studies
     * while a search is active.
     */
    public Study getItem(int position) {
        return studiesFiltered.get(position);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so during a search this is the number of matches.
        return this.studies != null ? this.studiesFiltered.size() : 0;
    }

    public List<Study> getList() {
        // Returned as is, not copied, so it is the same list the rows bind from.
        return this.studiesFiltered;
    }

    private int getFontSize() {
        int fontSize;
        String fontSizeValue = Utils.getPreference("TEXT_SIZE", this.context);
        if (fontSizeValue == null) {
            Utils.savePreference("TEXT_SIZE", "18", this.context);
            fontSize = 18;
        } else {
            fontSize = Integer.parseInt(fontSizeValue);
        }
        return fontSize;
    }

    public List<Study> getStudies() {
        // The full list as passed in, returned as is regardless of any active search.
        return this.studies;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // NFD splits an accented letter into its base letter plus a combining mark, and
                // the regex drops every non-ASCII character, so "Fé" becomes "Fe"; characters with
                // no ASCII base vanish entirely.
                String charString = Normalizer.normalize(constraint.toString(), Normalizer.Form.NFD)
                        .replaceAll("[^\\p{ASCII}]", "");
                List<Study> filteredStudies;
                // An empty query, including one made only of dropped characters, shows every
                // study.
                if (charString.isEmpty()) {
                    filteredStudies = studies;
                } else {
                    List<Study> filteredList = new ArrayList<>();
                    for (Study study : studies) {
                        // Strip accents so the search matches regardless of diacritics
                        String studyTitle = Normalizer.normalize(study.getTopic(), Normalizer.Form.NFD)
                                .replaceAll("[^\\p{ASCII}]", "")
                                .toUpperCase();

                        // Both sides are uppercased, so this is a case-insensitive substring test
                        // on the topic.
                        if (studyTitle.contains(charString.toUpperCase())) {
                            filteredList.add(study);
                        }
                    }
                    filteredStudies = filteredList;
                }

                // Built apart on this worker thread; publishResults swaps it in on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredStudies;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; notifyDataSetChanged is used because the list reference
                // itself changed.
                studiesFiltered = (List<Study>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class StudyViewHolder extends RecyclerView.ViewHolder {
        TextView studyTitle;

        public StudyViewHolder(View v) {
            super(v);
            this.studyTitle = v.findViewById(R.id.studyTitle);
        }
    }
}
