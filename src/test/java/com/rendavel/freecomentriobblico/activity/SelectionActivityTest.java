/*
 * Opens SelectionActivity from MainActivity's book button and walks its pages of books, chapters
 * and verses by tapping rows and tabs. Each finishing action must start MainActivity and finish
 * the picker. The saved CURRENT_BOOK_ID and CURRENT_CHAPTER_NUMBER decide what the chapter and
 * verse pages show when they are opened directly. Several tests then build MainActivity from the
 * resulting intent to confirm the reading screen lands on the chosen place.
 */
package com.rendavel.freecomentriobblico.activity;

import static com.rendavel.freecomentriobblico.Screens.idle;
import static com.rendavel.freecomentriobblico.Screens.savePreference;
import static com.rendavel.freecomentriobblico.Screens.tapRow;
import static com.rendavel.freecomentriobblico.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Verse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionActivityTest {

    private static SelectionActivity openPicker() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.currentBookButtonId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelectionActivity.class, intent).setup().get();
    }

    /**
     * The tab strip's children are in page order: 0 books, 1 chapters, 2 verses.
     */
    private static void tapTab(SelectionActivity picker, int page) {
        ((ViewGroup) picker.findViewById(R.id.viewPagerTab)).getChildAt(page).performClick();
        idle();
    }

    /**
     * Every finishing action goes through here, so each one is checked to both start MainActivity
     * and finish the picker.
     */
    private static Intent openedReadingScreen(SelectionActivity picker) {
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(picker.isFinishing());
        return intent;
    }

    @Test
    public void pickingABookAChapterAndAVerseOpensTheReadingScreenThere() {
        SelectionActivity picker = openPicker();
        RecyclerView books = picker.findViewById(R.id.recyclerViewBook);
        // Five books are listed; row 4 is João, book 500.
        assertEquals(5, books.getChildCount());

        tapRow(books, 4);
        RecyclerView chapters = picker.findViewById(R.id.recyclerViewChapters);
        assertTrue(chapters.isShown());
        assertEquals("João", text(picker, R.id.textViewBookSelected));
        assertEquals(3, chapters.getChildCount());
        // Chapters 1 and 3 share a top, and chapter 3 sits further right than chapter 2, so the
        // chapters are laid out across a grid row rather than down a list.
        assertEquals(chapters.getChildAt(0).getTop(), chapters.getChildAt(2).getTop());
        assertTrue(chapters.getChildAt(2).getLeft() > chapters.getChildAt(1).getLeft());

        tapRow(chapters, 2);
        RecyclerView verses = picker.findViewById(R.id.recyclerViewVerses);
        assertTrue(verses.isShown());
        assertEquals("João 3", text(picker, R.id.textViewBookChapterSelected));
        assertEquals(20, verses.getChildCount());

        // Row 15 is verse 16; the intent carries the book, the chapter as an int extra, and the
        // verse.
        tapRow(verses, 15);
        Intent intent = openedReadingScreen(picker);
        assertEquals(Integer.valueOf(500), ((Book) intent.getSerializableExtra("SELECTED_BOOK")).getBookNumber());
        assertEquals(3, intent.getIntExtra("SELECTED_CHAPTER", 0));
        assertEquals(Integer.valueOf(16), ((Verse) intent.getSerializableExtra("SELECTED_VERSE")).getVerse());

        MainActivity reading = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("João 3", text(reading, R.id.currentBookButtonId));
    }

    @Test
    public void aVerseTappedOnTheVersesTabOpenedStraightAwayOpensTheSavedChapter() {
        savePreference("CURRENT_BOOK_ID", "20");
        savePreference("CURRENT_CHAPTER_NUMBER", "2");
        SelectionActivity picker = openPicker();
        // Opening the verses page with no book or chapter tapped shows the saved place, Êxodo 2.
        tapTab(picker, 2);
        assertEquals("Êxodo 2", text(picker, R.id.textViewBookChapterSelected));

        tapRow(picker.findViewById(R.id.recyclerViewVerses), 1);
        Intent intent = openedReadingScreen(picker);
        assertEquals(2, intent.getIntExtra("SELECTED_CHAPTER", 0));
        // Row 1 is verse 2.
        assertEquals(Integer.valueOf(2), ((Verse) intent.getSerializableExtra("SELECTED_VERSE")).getVerse());
        MainActivity reading = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("Êxodo 2", text(reading, R.id.currentBookButtonId));
    }

    @Test
    public void theBookFilterIgnoresCaseAndAccentsOnEitherSideAndAPageChangeClearsIt() {
        SelectionActivity picker = openPicker();
        RecyclerView books = picker.findViewById(R.id.recyclerViewBook);
        EditText filter = picker.findViewById(R.id.inputTextFilterBooks);

        // "exo" finds "Êxodo" and "JOÃO" finds "João", so matching ignores case and accents on
        // both the typed text and the names.
        filter.setText("exo");
        idle();
        assertEquals(1, books.getChildCount());
        assertEquals("Êxodo", ((TextView) books.getChildAt(0).findViewById(R.id.bookNameId)).getText().toString());

        filter.setText("JOÃO");
        idle();
        // Picking a book from the filtered list clears the filter and brings back all five rows.
        tapRow(books, 0);
        assertEquals("João", text(picker, R.id.textViewBookSelected));
        assertEquals("", filter.getText().toString());
        assertEquals(5, books.getChildCount());
    }

    @Test
    public void eachPageButtonOpensTheChoiceSoFarAtItsStart() {
        SelectionActivity picker = openPicker();
        // With only the default place saved, the books page button sends book 10 at chapter 1,
        // verse 1.
        picker.findViewById(R.id.fabBook).performClick();
        Intent intent = openedReadingScreen(picker);
        assertEquals(Integer.valueOf(10), ((Book) intent.getSerializableExtra("SELECTED_BOOK")).getBookNumber());
        assertEquals(1, intent.getIntExtra("SELECTED_CHAPTER", 0));
        assertEquals(Integer.valueOf(1), ((Verse) intent.getSerializableExtra("SELECTED_VERSE")).getVerse());

        savePreference("CURRENT_BOOK_ID", "20");
        savePreference("CURRENT_CHAPTER_NUMBER", "2");
        picker = openPicker();
        tapTab(picker, 1);
        assertEquals("Êxodo", text(picker, R.id.textViewBookSelected));
        // From the chapters page of the saved Êxodo, the button sends no book and chapter 1;
        // MainActivity keeps its saved book and opens Êxodo 1.
        picker.findViewById(R.id.fabChapter).performClick();
        intent = openedReadingScreen(picker);
        assertNull(intent.getSerializableExtra("SELECTED_BOOK"));
        assertEquals(1, intent.getIntExtra("SELECTED_CHAPTER", 0));
        MainActivity reading = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("Êxodo 1", text(reading, R.id.currentBookButtonId));

        // That start saved Êxodo 1, so the next picker's verses page shows Êxodo 1.
        picker = openPicker();
        tapTab(picker, 2);
        assertEquals("Êxodo 1", text(picker, R.id.textViewBookChapterSelected));
        tapTab(picker, 0);
        // Choosing João and then chapter row 1, which is chapter 2, before the verses page button
        // sends book 500, chapter 2, verse 1.
        tapRow(picker.findViewById(R.id.recyclerViewBook), 4);
        tapRow(picker.findViewById(R.id.recyclerViewChapters), 1);
        picker.findViewById(R.id.fabVerse).performClick();
        intent = openedReadingScreen(picker);
        assertEquals(Integer.valueOf(500), ((Book) intent.getSerializableExtra("SELECTED_BOOK")).getBookNumber());
        assertEquals(2, intent.getIntExtra("SELECTED_CHAPTER", 0));
        assertEquals(Integer.valueOf(1), ((Verse) intent.getSerializableExtra("SELECTED_VERSE")).getVerse());
    }
}
