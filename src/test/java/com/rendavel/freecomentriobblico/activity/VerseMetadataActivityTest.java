/*
 * Opens VerseMetadataActivity from a row of the main reading screen and checks what it shows and
 * where each link in its commentary leads. Verse and range links open a popup whose neutral button
 * starts MainActivity at the linked verse and finishes this screen. A note link opens a popup for
 * its verse, a study link starts StudyMetadataActivity, and the "Sabedoria" link starts nothing.
 * Preferences saved before openCommentary decide which book and chapter the main screen lists, and
 * so which verse a position picks.
 */
package com.rendavel.freecomentriobblico.activity;

import static com.rendavel.freecomentriobblico.Screens.idle;
import static com.rendavel.freecomentriobblico.Screens.savePreference;
import static com.rendavel.freecomentriobblico.Screens.tapLink;
import static com.rendavel.freecomentriobblico.Screens.tapRow;
import static com.rendavel.freecomentriobblico.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Study;
import com.rendavel.freecomentriobblico.model.Verse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VerseMetadataActivityTest {

    /** Opens the reading screen at the saved place and taps the marked verse at position. */
    private static ActivityController<VerseMetadataActivity> openCommentary(int position) {
        // A new MainActivity is built on every call, so it reads whatever place is saved at that
        // moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(main.findViewById(R.id.recyclerViewMainVerses), position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The controller is returned rather than the activity, so a test can drive the rest of the
        // lifecycle.
        return Robolectric.buildActivity(VerseMetadataActivity.class, intent).setup();
    }

    /**
     * Returns, as a String, the text of the TextView with that id inside the dialog's content.
     */
    private static String popup(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aMarkedVerseShowsItsCommentariesNormalOnesFirst() {
        ActivityController<VerseMetadataActivity> controller = openCommentary(0);
        VerseMetadataActivity screen = controller.get();

        // With no saved place the main screen opens at Gênesis 1, so position 0 is verse 1:1. The
        // header joins the book name and the reference without a space.
        assertEquals("Gênesis1:1", text(screen, R.id.textHeaderMetadata));
        assertEquals("No princípio (a) criou Deus os céus e a terra.", text(screen, R.id.metadataVerse));
        // The "(a)" commentary comes before the "[1]" study entry, and a blank line separates the
        // two.
        assertEquals("(a) - Compare com João 1:1, onde o Verbo já estava no princípio.\n\n"
                + "[1] - Estudo: veja Criação.", text(screen, R.id.metadata));

        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void aVerseLinkShowsThePopupAndSeeContextOpensTheReadingScreenThere() {
        VerseMetadataActivity screen = openCommentary(0).get();

        tapLink(screen.findViewById(R.id.metadata), "João 1:1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("João1:1", popup(dialog, R.id.textPopUpVerse));
        assertEquals("No princípio era o Verbo (a), e o Verbo estava com Deus.", popup(dialog, R.id.textMetadataPopup));

        // The neutral button is the one that leaves for the reading screen at the linked verse.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries book 500, chapter 1 and verse 1, the place of the tapped "João 1:1"
        // link.
        assertEquals(Integer.valueOf(500), ((Book) intent.getSerializableExtra("SELECTED_BOOK")).getBookNumber());
        assertEquals(1, intent.getIntExtra("SELECTED_CHAPTER", 0));
        assertEquals(Integer.valueOf(1), ((Verse) intent.getSerializableExtra("SELECTED_VERSE")).getVerse());
        // The commentary screen finishes itself once it has started the reading screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rangeNoteAndStudyLinksEachOpenTheirOwnKind() {
        // Both values are stored as strings. Book 500 and chapter 3 make the main screen list João
        // 3, and its row at position 15 holds the four links tapped below.
        savePreference("CURRENT_BOOK_ID", "500");
        savePreference("CURRENT_CHAPTER_NUMBER", "3");
        VerseMetadataActivity screen = openCommentary(15).get();
        TextView metadata = screen.findViewById(R.id.metadata);

        tapLink(metadata, "João 3:16-17");
        AlertDialog range = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("João3:16-17", popup(range, R.id.textPopUpVerse));
        String verses = popup(range, R.id.textMetadataPopup);
        // The range popup lists each verse of 16-17 on its own line, as "number - text".
        assertTrue(verses.startsWith("16 - Porque Deus amou o mundo"));
        assertTrue(verses.contains("\n17 - Deus enviou o seu Filho"));
        // The negative button only dismisses the popup, as the check after idle shows.
        range.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(range.isShowing());

        tapLink(metadata, "nota");
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("João3:15", popup(note, R.id.textPopUpVerse));
        // A note popup's neutral button also leads to the reading screen, here at the note's verse
        // 15.
        note.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        Intent context = shadowOf(screen).getNextStartedActivity();
        assertEquals(Integer.valueOf(15), ((Verse) context.getSerializableExtra("SELECTED_VERSE")).getVerse());

        tapLink(metadata, "Sabedoria");
        // getNextStartedActivity removes each intent it returns, and the context intent was
        // already taken above. So null here means the "Sabedoria" link started nothing, and
        // assertSame then shows it built no new dialog either.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertSame(note, ShadowAlertDialog.getLatestAlertDialog());

        tapLink(metadata, "Fé");
        Intent study = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudyMetadataActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("Fé", ((Study) study.getSerializableExtra("SELECTED_STUDY")).getTopic());
    }
}
