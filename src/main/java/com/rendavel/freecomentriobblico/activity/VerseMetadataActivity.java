/*
 * Shows every commentary entry for one verse. The header names the book, chapter and verse; the
 * verse text sits in its own view, and the commentary HTML fills the main body, with an adaptive
 * banner ad below. Book and Verse arrive as "SELECTED_BOOK" and "SELECTED_VERSE" extras.
 * Commentaries are fetched from CommentaryRepository and split by marker, so entries whose marker
 * starts with "[" come last. Links in the commentary become MyClickSpan, whose tap goes to
 * openPopup. NOTES and VERSE links open a verse dialog with a "Ver contexto" button to
 * MainActivity; any other link looks up a study by its key and opens StudyMetadataActivity.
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
import com.rendavel.freecomentriobblico.model.Commentary;
import com.rendavel.freecomentriobblico.model.Study;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.model.VerseLinkStructure;
import com.rendavel.freecomentriobblico.repository.BookRepository;
import com.rendavel.freecomentriobblico.repository.CommentaryRepository;
import com.rendavel.freecomentriobblico.repository.StudyRepository;
import com.rendavel.freecomentriobblico.repository.VerseBibleRepository;
import com.rendavel.freecomentriobblico.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class VerseMetadataActivity extends AppCompatActivity {

    /**
     * Header view showing book long name, chapter and verse; like the other views it is found in
     * onCreate before fillScreenData writes to it.
     */
    private TextView textHeaderMetadata;

    private TextView metadataVerse;

    private TextView textViewSeeContext;

    private TextView metadata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verse_metadata);

        configureToolbar();

        // The extras are read without a null check, so this screen expects to be started with both
        // the verse and the book.
        Bundle b = this.getIntent().getExtras();
        Verse selectedVerse = (Verse) b.get("SELECTED_VERSE");
        Book selectedBook = (Book) b.get("SELECTED_BOOK");

        // These lookups must precede fillScreenData, which writes to all three fields.
        textHeaderMetadata = findViewById(R.id.textHeaderMetadata);
        metadataVerse = findViewById(R.id.metadataVerse);
        metadata = findViewById(R.id.metadata);

        fillScreenData(selectedBook, selectedVerse);

        loadBanner();
    }

    /**
     * Fills the header, the verse text and the commentary body. The commentary is a single HTML
     * string in two groups: regular entries first, then the "["-marked ones after a blank line.
     * All text uses the user's font size.
     */
    private void fillScreenData(Book selectedBook, Verse selectedVerse) {

        int textSize = Utils.getFontSize(this);

        textHeaderMetadata.setText(selectedBook.getLongName() + selectedVerse.getChapter() + ":" + selectedVerse.getVerse());

        List<Commentary> commentaries = getCommentaries(selectedVerse);
        List<Commentary> normalCommentaries = new ArrayList<>();
        List<Commentary> studyCommentaries = new ArrayList<>();

        for (Commentary commentary : commentaries) {
            // Entries keep their repository order inside each group; only the marker's first
            // character decides the group.
            if (commentary.getMarker().startsWith("[")) {
                studyCommentaries.add(commentary);
            } else {
                normalCommentaries.add(commentary);
            }
        }

        StringBuilder commentText = new StringBuilder();
        for (Commentary commentary : normalCommentaries) {
            // Each regular entry ends with a line break. With markers "a", "[1]" and "b", the
            // result is "a - …<br/>b - …<br/><br/>[1] - …".
            commentText.append(commentary.getMarker()).append(" - ").append(commentary.getText() + "<br/>");
        }

        // Separates the two groups with an empty line; it is appended even when one of the groups
        // is empty.
        commentText.append("<br/>");

        for (Commentary commentary : studyCommentaries) {
            // No break is appended between "["-marked entries, so any line separation between them
            // comes from their own text.
            commentText.append(commentary.getMarker()).append(" - ").append(commentary.getText());
        }

        metadataVerse.setTextSize(textSize);
        // The verse text is parsed as HTML but gets no link conversion or movement method, so only
        // the commentary below has tappable links.
        metadataVerse.setText(Html.fromHtml(selectedVerse.getText()));
        if( Utils.isDarkTheme(this) ){
            // Gives the verse a separate fixed background color only in dark theme, setting it
            // apart from the commentary.
            int color = Color.parseColor("#474747");
            metadataVerse.setBackgroundColor(color);
        }

        // Only the commentary goes through link conversion, so its links open popups.
        setTextViewHTML(metadata, commentText.toString());
        metadata.setTextSize(textSize);
    }

    /**
     * Creates a repository on the application context for each call and returns whatever
     * findByVerse gives for this verse.
     */
    private List<Commentary> getCommentaries(Verse selectedVerse) {
        CommentaryRepository commentaryRepository = new CommentaryRepository(this.getApplicationContext());
        return commentaryRepository.findByVerse(selectedVerse);
    }

    private void configureToolbar() {
        Toolbar toolbar = findViewById(R.id.tollbarSearch);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Moves the URLSpan's range and flags onto a MyClickSpan and removes the URLSpan, so the tap
     * is handled only by the popup logic.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new MyClickSpan(span);
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Parses the HTML, converts each URLSpan found across the whole text, then sets the result.
     * LinkMovementMethod lets the TextView deliver taps to the ClickableSpans.
     */
    protected void setTextViewHTML(TextView text, String html)
    {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Inner class bound to this activity, so its click handler can call openPopup and read the
     * theme from the activity's context.
     */
    class MyClickSpan extends ClickableSpan {

        private final URLSpan ref;

        @Override
        public void onClick(View widget) {
            // The URL is treated as an encoded reference, not a web address. Its type decides
            // between a verse dialog and a study screen.
            VerseLinkStructure verseLinkStructure = Utils.buildVerseLinkStructure(ref.getURL());
            VerseMetadataActivity.this.openPopup(verseLinkStructure);
        }

        public MyClickSpan(URLSpan ref) {
            this.ref = ref;
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // Cyan underline in dark theme; otherwise the default ClickableSpan look, in the
            // paint's link color with an underline.
            if( Utils.isDarkTheme(getApplicationContext()) ){
                ds.setColor(Color.CYAN);
                ds.setUnderlineText(true);
            }else{
                super.updateDrawState(ds);
            }
        }

    }

    /**
     * Handles a tapped commentary link. NOTES and VERSE links fetch a verse or range and show it
     * in a dialog built from metadata_popup. Any other type loads a study by its key and opens it
     * in StudyMetadataActivity without a dialog. Exceptions are caught and their stack trace
     * printed, so a failed lookup shows nothing to the user.
     */
    private void openPopup(VerseLinkStructure verseLinkStructure) {
        try {
            int textSize = Utils.getFontSize(this);
            TextView textCommentaryPopup;
            TextView textPopUpVerse;

            // Initialize a new instance of LayoutInflater service
            LayoutInflater inflater = LayoutInflater.from(VerseMetadataActivity.this);

            final AlertDialog.Builder popDialog = new AlertDialog.Builder(VerseMetadataActivity.this);

            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.metadata_popup, null);

            AlertDialog myAlertDialog = null;

            textCommentaryPopup = customView.findViewById(R.id.textMetadataPopup);
            if( Utils.isDarkTheme(this) ){
                int color = Color.parseColor("#202020");
                textCommentaryPopup.setBackgroundColor(color);
            }

            textPopUpVerse = customView.findViewById(R.id.textPopUpVerse);

            popDialog.setView(customView);

            // Both variables refer to the same builder, so the neutral button added later still
            // appears on popDialog.create().
            AlertDialog.Builder alertDialogBuilder = popDialog.setCancelable(true)
                    .setNegativeButton(
                            "Fechar",
                            (dialog, id) -> {
                            });

            // Repositories and text sizes are set up only in this branch; the study branch needs
            // neither.
            if (verseLinkStructure.getType().equals(LinkType.NOTES) || verseLinkStructure.getType().equals(LinkType.VERSE)) {
                VerseBibleRepository verseBibleRepository = new VerseBibleRepository(this);

                BookRepository bookRepository = new BookRepository(this);

                textPopUpVerse.setTextSize(textSize);
                textCommentaryPopup.setTextSize(textSize);

                // A final verse means a range: verses from getVerse through getFinalVerse are
                // fetched together.
                if (verseLinkStructure.getFinalVerse() != null) {
                    boolean isVerseSelected = true;
                    List<Verse> verses = verseBibleRepository.findVerseBetween(verseLinkStructure.getBookNumber(), verseLinkStructure.getChapter(), verseLinkStructure.getVerse(),
                            verseLinkStructure.getFinalVerse());

                    // An empty result only suppresses showing the dialog; the header and body
                    // below are still built.
                    if (verses == null || verses.size() <= 0) {
                        isVerseSelected = false;
                    }

                    Book book = bookRepository.getBookByBookNumber(verseLinkStructure.getBookNumber());
                    // The range header is the long name followed directly by "chapter:start-end",
                    // for example "3:16-18".
                    textPopUpVerse.setText(book.getLongName() + verseLinkStructure.getChapter() + ":" + verseLinkStructure.getVerse() + "-" + verseLinkStructure.getFinalVerse());
                    StringBuilder textVerses = new StringBuilder();
                    for (Verse v : verses) {
                        // Each verse in the range becomes "number - text" plus a break, rendered
                        // as HTML so markup inside verse text applies.
                        textVerses.append(v.getVerse()).append(" - ").append(v.getText() + "<br/>");
                    }
                    textCommentaryPopup.setText(Html.fromHtml(textVerses.toString()));

                    alertDialogBuilder.setNeutralButton("Ver contexto",
                            (dialog, id) -> {
                                // Opens MainActivity at the first verse of the range, in the
                                // link's chapter.
                                openMainActivity(book, verseLinkStructure.getChapter(), verses.get(0));
                            });

                    if (isVerseSelected) {
                        myAlertDialog = popDialog.create();
                        myAlertDialog.show();
                    }
                } else {
                    boolean isVerseSelected = true;
                    // Single-verse link: one exact book, chapter and verse lookup.
                    Verse selectedVerse = verseBibleRepository.findVerse(verseLinkStructure.getBookNumber(), verseLinkStructure.getChapter(), verseLinkStructure.getVerse());
                    if (selectedVerse == null) {
                        isVerseSelected = false;
                    }

                    // The book comes from the found verse's book number, while the chapter sent to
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
            } else {
                // Any type other than NOTES and VERSE is taken as a study link, looked up by its
                // study key.
                StudyRepository studyRepository = new StudyRepository(this);
                Study selectedStudy = studyRepository.findByTopic(verseLinkStructure.getStudyKey());
                // The study opens only when it has a definition. No dialog is created here, so the
                // button styling below is skipped.
                if (selectedStudy.getDefinition() != null) {
                    openStudyActivity(selectedStudy);
                }
            }

            // Only a shown dialog reaches here, and buttons exist on an AlertDialog only after
            // show().
            if (myAlertDialog != null) {

                Button negativeButton = myAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button positiveButton = myAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button neutralButton = myAlertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);

                // Dark theme uses dark backgrounds with teal text on every button; light theme
                // recolors only the backgrounds.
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
            e.printStackTrace();
        }
    }

    /**
     * Uses the same "SELECTED_STUDY" key that StudyMetadataActivity reads. A study passed from
     * here always has a definition, so that screen does not reload it.
     */
    private void openStudyActivity(Study study) {
        Intent intent = new Intent(getApplicationContext(), StudyMetadataActivity.class);
        intent.putExtra("SELECTED_STUDY", study);
        startActivity(intent);
    }

    /**
     * Builds the AdView in code inside this screen's container and sets unit id and size before
     * requesting an ad.
     */
    private void loadBanner() {
        FrameLayout adContainerView = findViewById(R.id.adViewMetadata);

        AdView adView = new AdView(this);
        adContainerView.addView(adView);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent units, truncated. For example, 720 px at density 2.0 gives
        // 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts MainActivity with book, chapter and verse, then finishAffinity finishes this activity
     * and the ones below it in the task.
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
