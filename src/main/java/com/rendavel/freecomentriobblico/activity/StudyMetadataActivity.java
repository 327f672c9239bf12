/*
 * Shows one study: its topic as a header and its HTML definition as body text, both sized by
 * Utils.getFontSize, with an adaptive banner ad below. The Study arrives in the "SELECTED_STUDY"
 * extra; when its definition is null, the full record is reloaded by topic. Every link in the
 * definition is swapped for a MyClickSpan. On tap, that span parses the link's URL with
 * Utils.buildVerseLinkStructure and calls openPopup. For NOTES and VERSE links, the popup shows
 * one verse or a verse range. Its "Ver contexto" button sends book, chapter and verse to
 * MainActivity and finishes this task's activities with finishAffinity.
 */
package com.rendavel.freecomentriobblico.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.constants.LinkType;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Study;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.model.VerseLinkStructure;
import com.rendavel.freecomentriobblico.repository.BookRepository;
import com.rendavel.freecomentriobblico.repository.StudyRepository;
import com.rendavel.freecomentriobblico.repository.VerseBibleRepository;
import com.rendavel.freecomentriobblico.utils.Utils;

import java.util.List;

public class StudyMetadataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_metadata);

        Bundle b = this.getIntent().getExtras();

        configureToolbar();

        // With no extras, only the toolbar is set up: no text is filled and no banner is loaded.
        if (b != null) {
            Study selectedStudy = (Study) b.get("SELECTED_STUDY");
            // A Study from the title-only list carries no definition, so the complete Study
            // replaces it before anything is displayed.
            if (selectedStudy.getDefinition() == null) {
                StudyRepository studyRepository = new StudyRepository(this);
                selectedStudy = studyRepository.findByTopic(selectedStudy.getTopic());
            }

            // The same font size is applied to header and body, and openPopup applies it again to
            // the dialog text.
            int textSize = Utils.getFontSize(this );

            TextView textHeaderMetadata = findViewById(R.id.textHeaderMetadata);
            TextView textStudy = findViewById(R.id.textStudy);

            textHeaderMetadata.setText(selectedStudy.getTopic());
            textHeaderMetadata.setTextSize(textSize);
            // Goes through setTextViewHTML instead of setText so links inside the definition open
            // verse popups.
            setTextViewHTML(textStudy, selectedStudy.getDefinition());
            textStudy.setTextSize(textSize);

            // Loaded only when a study was shown, after the text views are filled.
            loadBanner();
        }
    }

    /**
     * Parses the HTML and copies the result into a SpannableStringBuilder so spans can be
     * replaced. Each URLSpan is then swapped for a MyClickSpan. For example, "<a href=\"x\">Jo
     * 3:16</a>" becomes the text "Jo 3:16" with one MyClickSpan over its seven characters.
     * LinkMovementMethod is needed for taps on ClickableSpans to reach onClick at all.
     */
    protected void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Inner (non-static) class so it can call the activity's openPopup and read its context for
     * the theme check.
     */
    class MyClickSpan extends ClickableSpan {

        public MyClickSpan(URLSpan ref) {
            this.ref = ref;
        }

        /**
         * The replaced URLSpan is kept only as a holder for its URL string, which the click
         * handler parses.
         */
        private final URLSpan ref;


        @Override
        public void onClick(View arg0) {
            // The href is not opened as a web address; it is decoded into book, chapter, verse and
            // type for the popup.
            VerseLinkStructure verseLinkStructure = Utils.buildVerseLinkStructure(ref.getURL());
            StudyMetadataActivity.this.openPopup(verseLinkStructure);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // In dark theme links are drawn cyan and underlined. Otherwise ClickableSpan's default
            // applies, which uses the paint's link color and underlines the text.
            if( Utils.isDarkTheme(getApplicationContext()) ){
                ds.setColor(Color.CYAN);
                ds.setUnderlineText(true);
            }else{
                super.updateDrawState(ds);
            }

        }
    }

    /**
     * Copies the start, end and flags of the URLSpan so the new span covers exactly the same
     * characters with the same boundary behavior. The URLSpan is then removed, which leaves
     * MyClickSpan as the only clickable span on that range.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new MyClickSpan(span);
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    private void configureToolbar() {
        Toolbar toolbar = findViewById(R.id.tollbarStudy);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The AdView is created in code and added to the layout's container. Its unit id and size are
     * set before loadAd, since the request needs both.
     */
    private void loadBanner() {
        FrameLayout adContainerView = findViewById(R.id.adViewStudy);

        AdView adView = new AdView(this);
        adContainerView.addView(adView);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units by dividing by density,
     * truncating on the cast. For example, 1080 px at density 2.625 gives 411.43, so 411. It then
     * asks the ads library for an anchored adaptive banner size for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a dialog from the metadata_popup layout for a tapped link. Only NOTES and VERSE links
     * lead to a dialog; any other type returns without showing anything. Any exception inside is
     * caught and its result discarded, so a failure ends with no dialog and no message.
     */
    private void openPopup(VerseLinkStructure verseLinkStructure) {
        try {
            AlertDialog myAlertDialog = null;
            int textSize = Utils.getFontSize(this);
            TextView textPopUpVerse;

            // Initialize a new instance of LayoutInflater service
            LayoutInflater inflater = LayoutInflater.from(StudyMetadataActivity.this);

            final AlertDialog.Builder popDialog = new AlertDialog.Builder(StudyMetadataActivity.this);

            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.metadata_popup, null);

            TextView textCommentaryPopup = customView.findViewById(R.id.textMetadataPopup);
            if( Utils.isDarkTheme(this) ){
                // The popup body gets its own fixed background color only in dark theme; the light
                // theme keeps the layout's default.
                int color = Color.parseColor("#202020");
                textCommentaryPopup.setBackgroundColor(color);
            }

            textPopUpVerse = customView.findViewById(R.id.textPopUpVerse);

            popDialog.setView(customView);

            // The setters return the same builder, so alertDialogBuilder and popDialog are one
            // object. The neutral button added later through alertDialogBuilder is therefore part
            // of popDialog.create(). "Fechar" needs no action because an AlertDialog button
            // dismisses the dialog by itself.
            AlertDialog.Builder alertDialogBuilder = popDialog.setCancelable(true)
                    .setNegativeButton(
                            "Fechar",
                            (dialog, id) -> {
                            });

            if (verseLinkStructure.getType().equals(LinkType.NOTES) || verseLinkStructure.getType().equals(LinkType.VERSE)) {
                VerseBibleRepository verseBibleRepository = new VerseBibleRepository(this);

                BookRepository bookRepository = new BookRepository(this);

                textPopUpVerse.setTextSize(textSize);
                textCommentaryPopup.setTextSize(textSize);

                // A non-null final verse marks a range such as 3:16-18; otherwise a single verse
                // is looked up.
                if (verseLinkStructure.getFinalVerse() != null) {
                    boolean isVerseSelected = true;
                    List<Verse> verses = verseBibleRepository.findVerseBetween(verseLinkStructure.getBookNumber(), verseLinkStructure.getChapter(), verseLinkStructure.getVerse(),
                            verseLinkStructure.getFinalVerse());

                    // An empty or null result only stops the dialog from being shown further down;
                    // the header and body are still prepared first.
                    if (verses == null || verses.size() <= 0) {
                        isVerseSelected = false;
                    }

                    Book book = bookRepository.getBookByBookNumber(verseLinkStructure.getBookNumber());
                    // The header is the book's long name followed directly by chapter and range.
                    // With chapter 3, verse 16 and final verse 18, it is the long name plus
                    // "3:16-18".
                    textPopUpVerse.setText(book.getLongName() + verseLinkStructure.getChapter() + ":" + verseLinkStructure.getVerse() + "-" + verseLinkStructure.getFinalVerse());
                    StringBuilder textVerses = new StringBuilder();
                    for (Verse v : verses) {
                        // Each verse becomes "number - text<br/>", and the joined string is parsed
                        // as HTML so the breaks split lines and markup in verse text renders.
                        textVerses.append(v.getVerse()).append(" - ").append(v.getText() + "<br/>");
                    }
                    textCommentaryPopup.setText(Html.fromHtml(textVerses.toString()));

                    // Context opens at the first verse of the range, in the chapter from the link.
                    alertDialogBuilder.setNeutralButton("Ver contexto",
                            (dialog, id) -> {
                                openMainActivity(book, verseLinkStructure.getChapter(), verses.get(0));
                            });

                    // Created only after the neutral button has been added, so the shown dialog
                    // includes it.
                    if (isVerseSelected) {
                        myAlertDialog = popDialog.create();
                        myAlertDialog.show();
                    }
                } else {
                    boolean isVerseSelected = true;
                    Verse selectedVerse = verseBibleRepository.findVerse(verseLinkStructure.getBookNumber(), verseLinkStructure.getChapter(), verseLinkStructure.getVerse());
                    if (selectedVerse == null) {
                        isVerseSelected = false;
                    }

                    // The book comes from the verse that was found, while the chapter passed to
                    // MainActivity comes from the link.
                    Book book = bookRepository.getBookByBookNumber(selectedVerse.getBookNumber());
                    textPopUpVerse.setText(book.getLongName() + selectedVerse.getChapter() + ":" + selectedVerse.getVerse());
                    textCommentaryPopup.setText(Html.fromHtml(selectedVerse.getText()));

                    alertDialogBuilder.setNeutralButton("Ver contexto",
                            (dialog, id) -> {
                                openMainActivity(book, verseLinkStructure.getChapter(), selectedVerse);
                            });

                    if (isVerseSelected) {
                        myAlertDialog = popDialog.create();
                        myAlertDialog.show();
                    }
                }
            }

            // Buttons are styled only after show(), since an AlertDialog creates its buttons when
            // first shown.
            if (myAlertDialog != null) {

                Button negativeButton = myAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button positiveButton = myAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button neutralButton = myAlertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);

                // Dark theme gets dark backgrounds with teal text on all three buttons; light
                // theme changes only the backgrounds.
                if (Utils.isDarkTheme(this)) {
                    negativeButton.setBackgroundColor(getResources().getColor(R.color.backgroundDarkColor, getTheme()));
                    negativeButton.setTextColor(getResources().getColor(R.color.teal_200, getTheme()));
                    positiveButton.setBackgroundColor(getResources().getColor(R.color.backgroundDarkColor, getTheme()));
                    positiveButton.setTextColor(getResources().getColor(R.color.teal_200, getTheme()));
                    neutralButton.setBackgroundColor(getResources().getColor(R.color.backgroundDarkColor, getTheme()));
                    neutralButton.setTextColor(getResources().getColor(R.color.teal_200, getTheme()));
                } else {
                    negativeButton.setBackgroundColor(getResources().getColor(R.color.noteVerses, getTheme()));
                    positiveButton.setBackgroundColor(getResources().getColor(R.color.noteVerses, getTheme()));
                    neutralButton.setBackgroundColor(getResources().getColor(R.color.noteVerses, getTheme()));
                }

            }
        }catch(Exception e){
            e.getCause();
        }
    }

    /**
     * Sends the book, chapter and verse to MainActivity under the keys it reads. finishAffinity
     * then finishes this activity and the ones beneath it in the task, so the user lands on a
     * fresh MainActivity.
     */
    public void openMainActivity(Book selectedBook, int selectedChapter, Verse selectedVerse) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("SELECTED_BOOK", selectedBook);
        intent.putExtra("SELECTED_CHAPTER", selectedChapter);
        intent.putExtra("SELECTED_VERSE", selectedVerse);
        startActivity(intent);
        finishAffinity();
    }
}
