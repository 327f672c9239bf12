/*
 * Shows verse search results. Each row holds the verse text with every match of the searched
 * sentence highlighted, and an underlined "Book chapter:verse" reference below it. The sentence is
 * fixed at construction. On each bind the verse's book is looked up through a BookRepository built
 * from the context, the verse's HTML is flattened to plain text, and rows whose text lacks the
 * sentence have all three views hidden instead of being removed. Text size comes from the
 * TEXT_SIZE preference and is applied in dip.
 */
package com.rendavel.freecomentriobblico.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.repository.BookRepository;
import com.rendavel.freecomentriobblico.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchTextViewHolder> {

    private final List<Verse> verseList;
    private final Context context;
    private BookRepository bookRepository;
    /**
     * Searched text, matched case-insensitively against each verse; it is set only in the
     * constructor, so a new search needs a new adapter.
     */
    private String sentence;

    public SearchAdapter(String sentence, List<Verse> verseList, Context context) {
        this.verseList = verseList;
        this.context = context;
        this.bookRepository = new BookRepository(context);
        this.sentence = sentence;
    }

    @NonNull
    @NotNull
    @Override
    public SearchTextViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search,
                parent,
                false);
        return new SearchTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SearchTextViewHolder holder, int position) {
        Verse verse = verseList.get(position);
        // Looked up again on every bind; the book supplies the long name for the reference line.
        Book book = bookRepository.getBookByBookNumber(verse.getBookNumber());
        // The HTML is parsed and then flattened to plain text, dropping markup; each pair of
        // spaces becomes one, so a run of four spaces ends as two.
        String verseText = Html.fromHtml(verse.getText().trim()).toString().replaceAll("  ", " ");
        // A verse without the sentence keeps its row but shows nothing, so getItemCount still
        // counts it.
        if (!verseText.toUpperCase().contains(this.sentence.toUpperCase())) {
            holder.text.setVisibility(View.GONE);
            holder.reference.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(verseText);

        // Highlight colour is light cyan, switched to a deep blue when Utils.isDarkTheme is true.
        int color = Color.rgb(131, 251, 251);
        if (Utils.isDarkTheme(context)) {
            color = Color.rgb(51, 0, 255);
        }

        // Highlight every occurrence of the searched sentence
        String verseTextSpan = verseText.toUpperCase();
        String sentenceSpan = sentence.toUpperCase();
        // The search runs on uppercased copies, while spans go on the original text at the same
        // indexes. Example: "ana" in "Banana" is found at 1, then from 2 at 3, then not again,
        // giving spans [1,4) and [3,6); searching from index + 1 lets overlapping matches both be
        // highlighted.
        int index = verseText.toUpperCase().indexOf(sentence.toUpperCase());
        while (index >= 0) {
            builder.setSpan(new BackgroundColorSpan(color), index, index + this.sentence.length(), 0);
            index = verseTextSpan.indexOf(sentenceSpan, index + 1);
        }
        int fontSize;
        // A missing TEXT_SIZE is stored as "18" and used; a stored value that is not an integer
        // makes parseInt throw NumberFormatException.
        String fontSizeValue = Utils.getPreference("TEXT_SIZE", context);

        if (fontSizeValue == null) {
            Utils.savePreference("TEXT_SIZE", "18", context);
            fontSize = 18;
        } else {
            fontSize = Integer.parseInt(fontSizeValue);
        }
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);

        // For chapter 3, verse 16 the label is the book's long name followed by " 3:16",
        // underlined along its whole length.
        String text = book.getLongName() + " " + verse.getChapter() + ":" + verse.getVerse();
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        strBuilder.append(text);
        strBuilder.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        holder.reference.setText(strBuilder);
        holder.reference.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        holder.text.setText(builder);
    }

    @Override
    public int getItemCount() {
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

    public Verse getItem(int position) {
        return this.verseList.get(position);
    }

    class SearchTextViewHolder extends RecyclerView.ViewHolder {
        TextView reference;
        TextView text;
        View divider;

        public SearchTextViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            this.reference = itemView.findViewById(R.id.searchReference);
            this.text = itemView.findViewById(R.id.searchText);
            this.divider = itemView.findViewById(R.id.divider7);
        }
    }
}
