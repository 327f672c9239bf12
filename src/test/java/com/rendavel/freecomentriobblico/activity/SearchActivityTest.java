/*
 * Opens SearchActivity with the intent MainActivity started from its search icon, then checks the
 * toast that counts hits per testament, the highlighted result rows, the testament check boxes,
 * and the hand-off of a tapped hit back to the reading screen. Results are read as laid-out
 * RecyclerView children after idle has let the search and binding finish.
 */
package com.rendavel.freecomentriobblico.activity;

import static com.rendavel.freecomentriobblico.Screens.idle;
import static com.rendavel.freecomentriobblico.Screens.preference;
import static com.rendavel.freecomentriobblico.Screens.tapRow;
import static com.rendavel.freecomentriobblico.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.repository.VerseBibleRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Building from the captured intent keeps any extras MainActivity put on it.
     */
    private static SearchActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imageSearch).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Setting the text alone does not search; the fire button does, and idle lets the results
     * bind.
     */
    private static void search(SearchActivity search, String words) {
        ((EditText) search.findViewById(R.id.inputTextFilterWord)).setText(words);
        search.findViewById(R.id.fireSearch).performClick();
        idle();
    }

    private static void toggle(SearchActivity search, int box) {
        search.findViewById(box).performClick();
        idle();
    }

    private static RecyclerView hits(SearchActivity search) {
        return search.findViewById(R.id.recyclerViewResultFilter);
    }

    @Test
    public void searchingListsHighlightedHitsCountsThemAndOpensOne() {
        SearchActivity search = openSearch();
        search(search, "luz");

        // The toast lists each testament's count and then the total on separate lines; 4 + 4 = 8,
        // matching the eight rows.
        assertEquals("Antigo Testamento: 4\nNovo Testamento: 4\nTotal: 8", ShadowToast.getTextOfLatestToast());
        RecyclerView hits = hits(search);
        assertEquals(8, hits.getChildCount());
        TextView reference = hits.getChildAt(0).findViewById(R.id.searchReference);
        assertEquals("Gênesis 1:3", reference.getText().toString());
        // "Gênesis 1:3" is 11 characters long, and exactly one underline span lies in that range.
        assertEquals(1, ((Spanned) reference.getText()).getSpans(0, 11, UnderlineSpan.class).length);
        Spanned text = (Spanned) ((TextView) hits.getChildAt(0).findViewById(R.id.searchText)).getText();
        BackgroundColorSpan[] highlights = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        // The first hit carries two highlight spans, and the test checks that the second one
        // covers exactly "luz".
        assertEquals(2, highlights.length);
        assertEquals("luz", text.subSequence(text.getSpanStart(highlights[1]), text.getSpanEnd(highlights[1])).toString());

        // Row 6 is João 3:19; tapping it starts MainActivity with the book and the verse and
        // finishes the search screen.
        tapRow(hits, 6);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertTrue(search.isFinishing());
        assertEquals(Integer.valueOf(500), ((Book) intent.getSerializableExtra("SELECTED_BOOK")).getBookNumber());
        assertEquals(Integer.valueOf(19), ((Verse) intent.getSerializableExtra("SELECTED_VERSE")).getVerse());
        MainActivity reading = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("João 3", text(reading, R.id.currentBookButtonId));
        assertEquals("500", preference("CURRENT_BOOK_ID"));
        assertEquals("3", preference("CURRENT_CHAPTER_NUMBER"));
    }

    @Test
    public void theTestamentBoxesLimitTheSearchAndNeitherClearsTheList() {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.inputTextFilterWord)).setText("luz");

        // Unticking New reruns the search with the typed word, leaving only Old Testament hits and
        // a one-line toast.
        toggle(search, R.id.checkBoxNew);
        assertEquals("Antigo Testamento: 4", ShadowToast.getTextOfLatestToast());
        assertEquals(4, hits(search).getChildCount());

        toggle(search, R.id.checkBoxNew);
        toggle(search, R.id.checkBoxOld);
        assertEquals("Novo Testamento: 4", ShadowToast.getTextOfLatestToast());
        assertEquals(4, hits(search).getChildCount());

        // Clearing the recorded toasts lets the null check below prove that no toast appeared once
        // both boxes were unticked.
        ShadowToast.reset();
        toggle(search, R.id.checkBoxNew);
        // With neither box ticked, the list is emptied.
        assertEquals(0, hits(search).getChildCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void wordsMatchAcrossMarkupNothingFoundIsToldAndAnEmptyFieldKeepsTheList() {
        SearchActivity search = openSearch();
        EditText field = search.findViewById(R.id.inputTextFilterWord);
        // The two words are expected to match across markup inside the verse HTML, giving two New
        // Testament hits.
        field.setText("vida eterna");
        // The keyboard's search action runs the same search as the button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("Novo Testamento: 2", ShadowToast.getTextOfLatestToast());
        assertEquals(2, hits(search).getChildCount());

        // An empty query leaves the previous two hits in place.
        search(search, "");
        assertEquals(2, hits(search).getChildCount());

        search(search, "xyz");
        // When nothing is found, a fixed message is shown and the list is emptied.
        assertEquals("Nenhum registro encontrado.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, hits(search).getChildCount());
    }

    @Test
    public void theVerseRepositoryStillSearchesAfterAnsweringAnotherQuery() {
        // Answering findVerses first and then find on the same repository checks that the second
        // query still returns the eight "luz" hits.
        VerseBibleRepository verses = new VerseBibleRepository(RuntimeEnvironment.getApplication());
        assertEquals(5, verses.findVerses(10, 1).size());
        assertEquals(8, verses.find("luz", 1).size());
    }
}
