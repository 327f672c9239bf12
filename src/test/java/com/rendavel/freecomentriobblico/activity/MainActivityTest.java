/*
 * Drives MainActivity under Robolectric and checks which book and chapter it opens, how the next
 * and previous buttons cross book boundaries, when tapping a verse starts the commentary screen,
 * and how the text-size dialog saves the size and the theme. The current place is read through the
 * CURRENT_BOOK_ID and CURRENT_CHAPTER_NUMBER preferences, so tests that need a given place save it
 * before building the activity. Robolectric resets the application between tests, so nothing one
 * test saves reaches the next.
 */
package com.rendavel.freecomentriobblico.activity;

import static com.rendavel.freecomentriobblico.Screens.idle;
import static com.rendavel.freecomentriobblico.Screens.preference;
import static com.rendavel.freecomentriobblico.Screens.savePreference;
import static com.rendavel.freecomentriobblico.Screens.tapRow;
import static com.rendavel.freecomentriobblico.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.repository.BookRepository;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs create, start, postCreate and resume, so the returned activity has already loaded
     * and laid out its chapter.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String bookButton(MainActivity activity) {
        return text(activity, R.id.currentBookButtonId);
    }

    private static RecyclerView verses(MainActivity activity) {
        return activity.findViewById(R.id.recyclerViewMainVerses);
    }

    /**
     * Each row's text begins with its verse number, so child 0 reads "1 ...".
     */
    private static String verseText(MainActivity activity, int position) {
        TextView text = verses(activity).getChildAt(position).findViewById(R.id.verseTextId);
        return text.getText().toString();
    }

    /**
     * performClick runs the listener at once; idle then lets any work it posted finish before the
     * assertions.
     */
    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void opensBookTenChapterOneWhenNothingIsSavedAndSavesThePlace() {
        MainActivity activity = start();

        assertEquals("Gênesis 1", bookButton(activity));
        // getChildCount counts laid-out rows only, so it equals the chapter's verse count only
        // while every row fits on screen.
        assertEquals(5, verses(activity).getChildCount());
        assertEquals("1 No princípio (a) criou Deus os céus e a terra.", verseText(activity, 0));
        // With nothing saved beforehand, starting up writes the default place as strings: book
        // "10", chapter "1".
        assertEquals("10", preference("CURRENT_BOOK_ID"));
        assertEquals("1", preference("CURRENT_CHAPTER_NUMBER"));
    }

    @Test
    public void reopensTheSavedPlace() {
        // Saved before the build because the activity reads the place during setup; book 500 is
        // shown as João.
        savePreference("CURRENT_BOOK_ID", "500");
        savePreference("CURRENT_CHAPTER_NUMBER", "3");

        MainActivity activity = start();

        assertEquals("João 3", bookButton(activity));
        assertEquals(20, verses(activity).getChildCount());
    }

    @Test
    public void opensTheGivenPlaceScrolledToItsVerseAndSavesIt() {
        // The saved book 20 differs from the extras; the screen opens João 3 and then saves 500
        // and 3, so the SELECTED_* extras win over the saved place and replace it.
        savePreference("CURRENT_BOOK_ID", "20");
        Book john = new BookRepository(RuntimeEnvironment.getApplication()).getBookByBookNumber(500);
        Verse verse = new Verse();
        // Only the verse number is set; verse 16 is child 15, because children are counted from
        // zero.
        verse.setVerse(16);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("SELECTED_BOOK", john).putExtra("SELECTED_CHAPTER", 3).putExtra("SELECTED_VERSE", verse);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // An extra idle lets any scroll the activity posted after layout finish before positions
        // are read.
        idle();

        assertEquals("João 3", bookButton(activity));
        RecyclerView verses = verses(activity);
        // Child 15 must lie between scrollY and scrollY plus the height, that is, wholly visible
        // after the scroll.
        assertTrue(verses.getScrollY() > 0);
        assertTrue(verses.getChildAt(15).getTop() >= verses.getScrollY());
        assertTrue(verses.getChildAt(15).getBottom() <= verses.getScrollY() + verses.getHeight());
        assertEquals("500", preference("CURRENT_BOOK_ID"));
        assertEquals("3", preference("CURRENT_CHAPTER_NUMBER"));
    }

    @Test
    public void nextAndPreviousMoveAcrossBooks() {
        // From Genesis 2, next goes to Exodus 1 (book 10 to 20), and previous from Exodus 1
        // returns to Genesis 2, the last chapter of the book before.
        savePreference("CURRENT_BOOK_ID", "10");
        savePreference("CURRENT_CHAPTER_NUMBER", "2");
        MainActivity activity = start();

        click(activity, R.id.floatingActionButtonNext);
        assertEquals("Êxodo 1", bookButton(activity));
        assertEquals("1 Estes são os nomes dos filhos de Israel que entraram no Egito.", verseText(activity, 0));
        assertEquals("20", preference("CURRENT_BOOK_ID"));
        assertEquals("1", preference("CURRENT_CHAPTER_NUMBER"));

        click(activity, R.id.floatingActionButtonPrevious);
        assertEquals("Gênesis 2", bookButton(activity));
        click(activity, R.id.floatingActionButtonPrevious);
        assertEquals("Gênesis 1", bookButton(activity));
        click(activity, R.id.floatingActionButtonNext);
        assertEquals("Gênesis 2", bookButton(activity));
        assertEquals("2", preference("CURRENT_CHAPTER_NUMBER"));
    }

    @Test
    public void nothingMovesPastTheFirstOrTheLastBook() {
        MainActivity activity = start();
        click(activity, R.id.floatingActionButtonPrevious);
        assertEquals("Gênesis 1", bookButton(activity));
        assertEquals(5, verses(activity).getChildCount());
        assertEquals("10", preference("CURRENT_BOOK_ID"));
        assertEquals("1", preference("CURRENT_CHAPTER_NUMBER"));

        savePreference("CURRENT_BOOK_ID", "30");
        // A second build in the same test reads the preferences again, so it opens the book 30
        // just saved, still at chapter 1.
        activity = start();
        click(activity, R.id.floatingActionButtonNext);
        assertEquals("Levítico 1", bookButton(activity));
        assertEquals("30", preference("CURRENT_BOOK_ID"));
        assertEquals("1", preference("CURRENT_CHAPTER_NUMBER"));
    }

    @Test
    public void tappingAMarkedVerseOpensItsCommentaryOnce() {
        MainActivity activity = start();

        // Tapping verse 2, which has no marker, starts nothing; verse 1, whose text carries "(a)",
        // does.
        tapRow(verses(activity), 1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Going next and back reloads the chapter before the tap, so the test checks the click
        // still works after rebinding and starts exactly one activity; the second
        // getNextStartedActivity must be null.
        click(activity, R.id.floatingActionButtonNext);
        click(activity, R.id.floatingActionButtonPrevious);
        tapRow(verses(activity), 0);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerseMetadataActivity.class.getName(), opened.getComponent().getClassName());
        Verse verse = (Verse) opened.getSerializableExtra("SELECTED_VERSE");
        assertEquals(Integer.valueOf(1), verse.getVerse());
        // The tapped verse arrives with its selected flag set, alongside its book.
        assertTrue(verse.isSelected());
        assertEquals(Integer.valueOf(10), ((Book) opened.getSerializableExtra("SELECTED_BOOK")).getBookNumber());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theTextSizeDialogSavesTheSizeAndRebindsTheRows() {
        MainActivity activity = start();
        click(activity, R.id.imageTextSize);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        IndicatorSeekBar seekBar = dialog.findViewById(R.id.seekbarTextSize);
        // With no TEXT_SIZE saved, the seek bar starts at 18.
        assertEquals(18, seekBar.getProgress());

        // Moving the seek bar saves "25" and rebinds the visible rows; the expected pixel size is
        // 25 dp converted with the display density.
        seekBar.setProgress(25);
        idle();
        assertEquals("25", preference("TEXT_SIZE"));
        TextView firstVerse = verses(activity).getChildAt(0).findViewById(R.id.verseTextId);
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                activity.getResources().getDisplayMetrics());
        assertEquals(expected, firstVerse.getTextSize(), 0.01f);

        // Calling changeTextSize directly with 31 and then 14 leaves the saved "25", so only the
        // seek bar path writes the preference.
        activity.changeTextSize(31);
        activity.changeTextSize(14);
        assertEquals("25", preference("TEXT_SIZE"));
    }

    @Test
    public void switchingTheThemeRecreatesTheScreenInNightModeAndReopensTheDialogOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity light = controller.get();
        click(light, R.id.imageTextSize);
        AlertDialog firstDialog = ShadowAlertDialog.getLatestAlertDialog();

        // Choosing dark saves THEME "2" at once; the recreate this triggers runs on the next idle,
        // after which controller.get returns a new instance.
        firstDialog.findViewById(R.id.radioButtonDark).performClick();
        assertEquals("2", preference("THEME"));
        idle();

        MainActivity dark = controller.get();
        assertNotSame(light, dark);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        TypedValue background = new TypedValue();
        dark.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // The low byte of the resolved ARGB colour is its blue channel; a value under 128 is taken
        // to mean a dark background.
        assertTrue((background.data & 0xFF) < 0x80);
        // The dialog is reopened once on the new instance and KEEP_TEXT_SIZE_POPUP_OPEN is back to
        // "NO", so a later recreate must not open it again; the same-instance check after recreate
        // confirms this.
        AlertDialog reopened = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(firstDialog, reopened);
        assertTrue(reopened.isShowing());
        assertTrue(((android.widget.RadioButton) reopened.findViewById(R.id.radioButtonDark)).isChecked());
        assertEquals("NO", preference("KEEP_TEXT_SIZE_POPUP_OPEN"));

        controller.recreate();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == reopened);

        // Choosing light saves "1" and turns night mode off on the recreated screen.
        reopened.findViewById(R.id.radioButtonLight).performClick();
        idle();
        assertEquals("1", preference("THEME"));
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void theAdBannerLetsTheScreenRunItsWholeLifeWithoutAnAd() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout container = controller.get().findViewById(R.id.adView);
        // The banner is the first child of the adView container and has no children while no ad
        // has loaded; the whole lifecycle must still reach destroy without throwing.
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals(0, adView.getChildCount());

        controller.pause().resume().pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }
}
