/*
 * Renders a chapter's verses, each row being the verse number followed by its HTML text in a
 * single styled TextView. createSpannableStringNormalVerse builds that text. It parses "number
 * text" as HTML, shrinks the number to 70% and sets a VerseSpan on it in black or white by theme,
 * then colours the first occurrence of each entry in Constants.allMarkers. Colours depend on
 * Utils.isDarkTheme, and the size comes from the TEXT_SIZE preference, applied in dip.
 */
package com.rendavel.freecomentriobblico.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.activity.MainActivity;
import com.rendavel.freecomentriobblico.constants.Constants;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.style.VerseSpan;
import com.rendavel.freecomentriobblico.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class VerseAdapter extends RecyclerView.Adapter<VerseAdapter.VerseViewHolder> {

    /**
     * Held as given, not copied, and returned as is by getVerseList.
     */
    private final List<Verse> verseList;
    private Context context;
    private MainActivity mainActivity;

    public VerseAdapter(List<Verse> verseList, MainActivity mainActivity, Context context) {
        this.verseList = verseList;
        this.context = context;
        this.mainActivity = mainActivity;
    }

    @NonNull
    @NotNull
    @Override
    public VerseViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_main_verse,
                parent,
                false);
        return new VerseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VerseViewHolder holder, int position) {
        Verse verse = verseList.get(position);
        // The span is rebuilt on every bind, so a theme change shows on the next bind.
        SpannableStringBuilder strSpan = createSpannableStringNormalVerse(verse);
        holder.verseText.setText(strSpan);
        holder.verseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());
    }

    private SpannableStringBuilder createSpannableStringNormalVerse(Verse verse) {
        final SpannableStringBuilder strSpan = new SpannableStringBuilder();
        // The number comes first, so it fills [0, digits) of the rendered text: verse 12 puts the
        // number spans over [0,2).
        String text = verse.getVerse().toString() + " " + verse.getText();
        Spanned markedTextSpanned = Html.fromHtml(text);
        strSpan.append(markedTextSpanned);
        ForegroundColorSpan fgColorSpan;
        // The end offset is the number's length, so the smaller size covers only the digits, not
        // the space after them.
        strSpan.setSpan(new RelativeSizeSpan(0.7f), 0, verse.getVerse().toString().length(), 0);

        // The light-theme marker colour is purple_700, resolved against the current theme.
        int colorHtmlMarkup = context.getResources().getColor(R.color.purple_700, context.getTheme());
        // The dark theme switches the number to white and markers to another color.
        int color = Color.BLACK;
        if (Utils.isDarkTheme(context)) {
            colorHtmlMarkup = Color.CYAN;
            color = Color.WHITE;
        }
        // VerseSpan gets Color.TRANSPARENT and the theme's number colour, over the digits only.
        strSpan.setSpan(new VerseSpan(Color.TRANSPARENT, color), 0, verse.getVerse().toString().length(), 0);

        // Color the first occurrence of each known marker
        for (String current : Constants.allMarkers) {
            if (text.contains(current)) {
                int startSpan = strSpan.toString().indexOf(current);
                int endSpan = strSpan.toString().indexOf(current) + current.length();
                fgColorSpan = new ForegroundColorSpan(colorHtmlMarkup);
                strSpan.setSpan(fgColorSpan, startSpan, endSpan, 1);
            }
        }
        return strSpan;
    }

    private SpannableStringBuilder createSpannableStringSelectedVerse(Verse verse) {

        String verseText = verse.getVerse().toString();
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View textView) {
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        };
        String text = verseText + " " + verse.getText();
        Spanned markedTextSpanned = Html.fromHtml(text);
        final SpannableStringBuilder strSpan = new SpannableStringBuilder();
        strSpan.append(markedTextSpanned);
        strSpan.setSpan(new RelativeSizeSpan(0.7f), 0, verse.getVerse().toString().length(), 0);
        int color = Color.BLACK;
        if (Utils.isDarkTheme(context)) {
            color = Color.WHITE;
        }
        strSpan.setSpan(new VerseSpan(Color.TRANSPARENT, color), 0, verse.getVerse().toString().length(), 0);
        strSpan.setSpan(clickableSpan, 0, strSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strSpan;
    }

    public Verse getItem(int position) {
        return verseList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.verseList != null ? this.verseList.size() : 0;
    }

    /**
     * Reads TEXT_SIZE and stores "18" the first time it is missing; a stored value that is not an
     * integer makes parseInt throw NumberFormatException.
     */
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

    public List<Verse> getVerseList() {
        return this.verseList;
    }

    static class VerseViewHolder extends RecyclerView.ViewHolder {
        TextView verseText;
        TextView verseNumberId;

        public VerseViewHolder(View itemView) {
            super(itemView);
            this.verseText = itemView.findViewById(R.id.verseTextId);
        }
    }
}
