/*
 * Shows books in a RecyclerView, one row per book with its long name, and narrows the list by a
 * typed search. The adapter keeps two lists: bookList, the full set passed in, and
 * bookListFiltered, which the rows show; binding, counting and getItem all read the filtered one.
 * getFilter returns a Filter whose performFiltering builds a new list from bookList on a worker
 * thread, and whose publishResults swaps that list into bookListFiltered and redraws every row.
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
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.BooksViewHolder> implements Filterable {

    /**
     * Full source list; each search starts from it, so an earlier search never narrows a later
     * one.
     */
    private final List<Book> bookList;
    /**
     * Rows currently shown; publishResults replaces it whole, and after an empty search it is the
     * same object as bookList.
     */
    private List<Book> bookListFiltered;
    private Context context;

    public BooksAdapter(List<Book> bookList, Context context) {
        this.bookList = bookList;
        // Copied, so books added to bookList later only appear after a filter run.
        this.bookListFiltered = new ArrayList<>(bookList);
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public BooksViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_book,
                parent,
                false);
        return new BooksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull BooksViewHolder holder, int position) {
        // Positions index the filtered list, so during a search position 0 is the first match, not
        // the first book.
        Book book = bookListFiltered.get(position);
        holder.bookNameTextView.setText(book.getLongName());

        int fontSize = Utils.getFontSize(context);
        // setTextSize(float) reads the value in scaled pixels.
        holder.bookNameTextView.setTextSize(fontSize);
    }

    @Override
    public int getItemCount() {
        return bookListFiltered.size();
    }

    /**
     * Use this to turn a clicked position into a book, since bookList and the shown list differ
     * while a search is active.
     */
    public Book getItem(int position) {
        return bookListFiltered.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // NFD splits an accented letter into its base letter plus a combining mark, and
                // the regex drops every non-ASCII character, so "Gênesis" becomes "Genesis";
                // characters with no ASCII base vanish entirely.
                String charString = Normalizer.normalize(constraint.toString(), Normalizer.Form.NFD)
                        .replaceAll("[^\\p{ASCII}]", "");
                List<Book> filteredBooks;
                // An empty query, including one made only of dropped characters, shows the full
                // list.
                if (charString.isEmpty()) {
                    filteredBooks = bookList;
                } else {
                    List<Book> filteredList = new ArrayList<>();
                    for (Book book : bookList) {
                        // Strip accents so the search matches regardless of diacritics
                        String bookTitle = Normalizer.normalize(book.getLongName(), Normalizer.Form.NFD)
                                .replaceAll("[^\\p{ASCII}]", "")
                                .toUpperCase();

                        // Both sides are uppercased, so this is a case-insensitive substring test:
                        // the query "gen" matches "GENESIS".
                        if (bookTitle.contains(charString.toUpperCase())) {
                            filteredList.add(book);
                        }
                    }
                    filteredBooks = filteredList;
                }

                // Built apart on this worker thread; publishResults swaps it in on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredBooks;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; notifyDataSetChanged is used because the list reference
                // itself changed.
                bookListFiltered = (List<Book>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class BooksViewHolder extends RecyclerView.ViewHolder {
        TextView bookNameTextView;

        public BooksViewHolder(View itemView) {
            super(itemView);
            this.bookNameTextView = itemView.findViewById(R.id.bookNameId);
        }
    }
}
