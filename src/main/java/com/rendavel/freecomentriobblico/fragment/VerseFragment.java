/*
 * Shows the verse numbers of the chosen chapter as a four-column grid on page 2 of the activity's
 * ReferenceViewPager and opens MainActivity with the full reference. When the pager selects page
 * 2, its listener takes book and chapter from the pager. It falls back to the CURRENT_BOOK_ID and
 * CURRENT_CHAPTER_NUMBER preferences for either one that is missing, loads the verses from
 * VerseBibleRepository and rebuilds the grid and its heading. The same selection wires the
 * activity's verse button to open MainActivity at verse 1. Tapping a verse stores it on the pager
 * and opens MainActivity at once.
 */
package com.rendavel.freecomentriobblico.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.activity.MainActivity;
import com.rendavel.freecomentriobblico.adapter.RecyclerItemClickListener;
import com.rendavel.freecomentriobblico.adapter.VerseNumberAdapter;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.repository.BookRepository;
import com.rendavel.freecomentriobblico.repository.VerseBibleRepository;
import com.rendavel.freecomentriobblico.utils.Utils;
import com.rendavel.freecomentriobblico.widgets.ReferenceViewPager;

import java.util.ArrayList;
import java.util.List;

public class VerseFragment extends Fragment {

    /**
     * Starts empty for each view and is replaced by the repository result on each selection of
     * page 2.
     */
    private List<Verse> verseList;
    private RecyclerView recyclerViewVerses;
    private VerseNumberAdapter verseNumberAdapter;
    private Verse selectedVerse;

    private ReferenceViewPager viewPager;
    /**
     * Kept in a field so onDestroyView removes the same instance that onCreateView added.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private FloatingActionButton fabVerse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verse, container, false);
        // The pager is part of the activity's layout, so it is found through getActivity() and
        // needs the fragment to be attached.
        viewPager = getActivity().findViewById(R.id.viewpager);

        verseList = new ArrayList<>();
        recyclerViewVerses = view.findViewById(R.id.recyclerViewVerses);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // The grid is built on selection, so each visit to page 2 uses the book and
                // chapter the pager holds at that moment.
                if (pos == 2) {
                    fabVerse = getActivity().findViewById(R.id.fabVerse);
                    fabVerse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Book and chapter stay as the pager holds them; only the verse is set
                            // to 1.
                            Verse verse = new Verse();
                            verse.setVerse(1);
                            viewPager.setSelectedVerse(verse);
                            openMainActivity();
                        }
                    });

                    Book book = viewPager.getSelectedBook();
                    Integer chapter = viewPager.getSelectedChapter();

                    // With no book on the pager the stored book number is used; Integer.valueOf
                    // throws NumberFormatException on a value that is not a decimal integer.
                    if (book == null) {
                        String currentBookId =
                                Utils.getPreference("CURRENT_BOOK_ID", getContext());
                        book = new BookRepository(getContext())
                                .getBookByBookNumber(Integer.valueOf(currentBookId));
                    }

                    // The chapter falls back on its own, so a pager holding a book but no chapter
                    // still uses the stored chapter; Integer.parseInt throws on a value that is
                    // not a decimal integer.
                    if (chapter == null) {
                        String currentChapter =
                                Utils.getPreference("CURRENT_CHAPTER_NUMBER", getContext());
                        chapter = Integer.parseInt(currentChapter);
                    }

                    verseList = loadListVerses(book, chapter, view.getContext());
                    // Each selection builds a new adapter, so the tap handler always reads from
                    // the grid now on screen.
                    verseNumberAdapter = new VerseNumberAdapter(verseList, getContext());

                    GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 4);
                    recyclerViewVerses.setLayoutManager(layoutManager);
                    recyclerViewVerses.setHasFixedSize(true);
                    recyclerViewVerses.setAdapter(verseNumberAdapter);
                    // The resolved chapter is passed in so the tap handler can fill the pager when
                    // it holds none; it is the same chapter the heading shows.
                    recyclerViewVerses.addOnItemTouchListener(getRecyclerItemClickListener(view, chapter));

                    TextView textViewBookSelected =
                            view.findViewById(R.id.textViewBookChapterSelected);
                    // A long name of "Exodus" with chapter 4, for example, gives the heading
                    // "Exodus 4".
                    textViewBookSelected.setText(book.getLongName() + " " + chapter);
                    textViewBookSelected.setTypeface(null, Typeface.BOLD);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pager outlives this view, so the listener added with the view is removed with it.
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    /**
     * Load the verses of a chapter of an entered book.
     */
    private List<Verse> loadListVerses(Book book, int currentChapter, Context context) {
        try {
            VerseBibleRepository verseBibleRepository = new VerseBibleRepository(context);
            // Returns the verse numbers of one book and chapter as Verse objects for the grid.
            return verseBibleRepository.findVerseNumbers(book.getBookNumber(), currentChapter);
        } catch (Exception e) {
            // A failure is printed and answered with null rather than rethrown as an Error.
            System.out.println(e.getMessage());
            return null;
        }
    }

    @NonNull
    private RecyclerItemClickListener getRecyclerItemClickListener(View view, int shownChapter) {
        return new RecyclerItemClickListener(view.getContext(), recyclerViewVerses,
                new RecyclerItemClickListener.OnItemClickListener() {
                    public void onItemClick(View view, int position) {
                        // position indexes the adapter built on the last selection of page 2.
                        selectedVerse = verseNumberAdapter.getItem(position);
                        Utils.hideKeyboard(getActivity());
                        viewPager.setSelectedVerse(selectedVerse);

                        // When the pager holds no chapter, the chapter the page shows is sent to
                        // the main screen.
                        if (viewPager.getSelectedChapter() == null) {
                            viewPager.setSelectedChapter(shownChapter);
                        }

                        // There is no later page, so a verse tap goes straight to the main screen.
                        openMainActivity();
                    }

                    public void onLongItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    }
                });
    }

    private void openMainActivity() {
        Intent intentMain = new Intent(getContext(), MainActivity.class);
        // All three extras are read from the pager at call time, after the caller has set the
        // verse and, if needed, the chapter.
        intentMain.putExtra("SELECTED_BOOK", viewPager.getSelectedBook());
        intentMain.putExtra("SELECTED_CHAPTER", viewPager.getSelectedChapter());
        intentMain.putExtra("SELECTED_VERSE", viewPager.getSelectedVerse());
        startActivity(intentMain);
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        getActivity().finishAffinity();
    }
}
