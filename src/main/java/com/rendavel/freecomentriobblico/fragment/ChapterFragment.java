/*
 * Shows the chapter numbers of the chosen book as a four-column grid on page 1 of the activity's
 * ReferenceViewPager. The grid is built only when the pager selects page 1. The book comes from
 * the pager, or from the CURRENT_BOOK_ID preference when the pager holds none, and
 * VerseBibleRepository supplies the highest chapter number. That same selection wires the
 * activity's chapter button to open MainActivity at chapter 1, verse 1. Tapping a number stores
 * the chapter on the pager, writes book and chapter to preferences and moves the pager to page 2.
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
import com.rendavel.freecomentriobblico.adapter.ChapterAdapter;
import com.rendavel.freecomentriobblico.adapter.RecyclerItemClickListener;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.repository.BookRepository;
import com.rendavel.freecomentriobblico.repository.VerseBibleRepository;
import com.rendavel.freecomentriobblico.utils.Utils;
import com.rendavel.freecomentriobblico.widgets.ReferenceViewPager;

import java.util.ArrayList;
import java.util.List;

public class ChapterFragment extends Fragment {

    /**
     * Chapter numbers from 1 to the book's highest chapter, rebuilt each time page 1 is selected.
     */
    private List<Integer> chapterList;
    private ChapterAdapter chapterAdapter;
    private RecyclerView recyclerViewChapter;
    private Integer selectedChapter;
    private TextView textViewBookSelected;

    private ReferenceViewPager viewPager;
    private FloatingActionButton fabChapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chapter, container, false);
        // The pager is part of the activity's layout, so it is found through getActivity() and
        // needs the fragment to be attached.
        viewPager = getActivity().findViewById(R.id.viewpager);

        recyclerViewChapter = view.findViewById(R.id.recyclerViewChapters);
        // The touch listener is attached before any adapter exists; taps only reach chapterAdapter
        // once page 1 has been selected and the grid filled.
        recyclerViewChapter.addOnItemTouchListener(getRecyclerItemClickListener(view));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // The grid is built on selection rather than at view creation, so each visit to
                // page 1 picks up whatever book the pager holds at that moment.
                if (pos == 1) {
                    fabChapter = getActivity().findViewById(R.id.fabChapter);
                    fabChapter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The book is left as the pager holds it; only chapter and verse are
                            // reset to 1.
                            viewPager.setSelectedChapter(1);

                            Verse verse = new Verse();
                            verse.setVerse(1);
                            viewPager.setSelectedVerse(verse);
                            openMainActivity();
                        }
                    });

                    Book book = viewPager.getSelectedBook();

                    // With no book on the pager the stored book number is used; a stored value
                    // that is not a decimal integer makes Integer.valueOf throw
                    // NumberFormatException.
                    if (book == null) {
                        String currentBookId =
                                Utils.getPreference("CURRENT_BOOK_ID", getContext());
                        book = new BookRepository(getContext())
                                .getBookByBookNumber(Integer.valueOf(currentBookId));
                    }

                    // A highest chapter of 3, for example, gives the list [1, 2, 3].
                    chapterList = loadListChapter(book, view.getContext());
                    chapterAdapter = new ChapterAdapter(chapterList, view.getContext());

                    // Four columns, so 10 chapters lay out as rows of 4, 4 and 2.
                    GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 4);
                    recyclerViewChapter.setLayoutManager(layoutManager);
                    recyclerViewChapter.setHasFixedSize(true);
                    recyclerViewChapter.setAdapter(chapterAdapter);

                    // The heading shows the book's long name in bold, so the user sees which book
                    // the numbers belong to.
                    textViewBookSelected = view.findViewById(R.id.textViewBookSelected);
                    textViewBookSelected.setText(book.getLongName());
                    textViewBookSelected.setTypeface(null, Typeface.BOLD);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        return view;
    }

    /**
     * Load all chapters of an entered book.
     */
    private List<Integer> loadListChapter(Book book, Context context) {
        try {
            VerseBibleRepository verseBibleRepository = new VerseBibleRepository(context);
            // Only the highest chapter number is read; every number from 1 up to it is listed, and
            // a result of 0 or less gives an empty list.
            int bookMaxChapter = verseBibleRepository.getMaxChapterByBookNumber(book.getBookNumber());

            List<Integer> list = new ArrayList<>();
            for (int i = 1; i <= bookMaxChapter; i++) {
                list.add(i);
            }

            return list;
        } catch (Exception e) {
            // Any failure is rethrown as an Error, which catch (Exception) blocks do not catch, so
            // no partial list reaches the adapter.
            throw new Error(e);
        }
    }

    @NonNull
    private RecyclerItemClickListener getRecyclerItemClickListener(View view) {
        return new RecyclerItemClickListener(view.getContext(), recyclerViewChapter,
                new RecyclerItemClickListener.OnItemClickListener() {
                    public void onItemClick(View view, int position) {
                        // position indexes the adapter built on the last selection of page 1.
                        selectedChapter = chapterAdapter.getItem(position);
                        Utils.hideKeyboard(getActivity());
                        viewPager.setSelectedChapter(selectedChapter);

                        Book book = viewPager.getSelectedBook();

                        // The same fallback as the page listener, because only the pager's book is
                        // read here.
                        if (book == null) {
                            String currentBookId =
                                    Utils.getPreference("CURRENT_BOOK_ID", getContext());
                            book = new BookRepository(getContext())
                                    .getBookByBookNumber(Integer.valueOf(currentBookId));
                        }

                        // Book 5 and chapter 12, for example, are stored as the strings "5" and
                        // "12".
                        Utils.updatePreferencesCurrentData(book.getBookNumber().toString(),
                                selectedChapter.toString(), view.getContext());

                        // Page 2 is the verse page, whose own listener loads the verses for this
                        // chapter.
                        viewPager.setCurrentItem(2);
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
        // The extras are read from the pager at call time, after the button has set chapter and
        // verse.
        intentMain.putExtra("SELECTED_BOOK", viewPager.getSelectedBook());
        intentMain.putExtra("SELECTED_CHAPTER", viewPager.getSelectedChapter());
        intentMain.putExtra("SELECTED_VERSE", viewPager.getSelectedVerse());
        startActivity(intentMain);
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        getActivity().finishAffinity();
    }
}
