/*
 * Shows the filterable list of books on the first page of the activity's ReferenceViewPager and
 * records the chosen book on that pager. Each new view loads the books from BookRepository into a
 * BooksAdapter, and a text field refilters that adapter on every change. A tap stores the book on
 * the pager, writes it to preferences with chapter "1" and moves the pager to page 1. A
 * page-change listener clears the filter whenever any page is selected. While page 0 is scrolled,
 * that listener also wires the activity's book button to open MainActivity at the first book,
 * chapter 1, verse 1. The selection lives on the pager, which the later pages and openMainActivity
 * read.
 */
package com.rendavel.freecomentriobblico.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.activity.MainActivity;
import com.rendavel.freecomentriobblico.adapter.BooksAdapter;
import com.rendavel.freecomentriobblico.adapter.RecyclerItemClickListener;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.repository.BookRepository;
import com.rendavel.freecomentriobblico.utils.Utils;
import com.rendavel.freecomentriobblico.widgets.ReferenceViewPager;

import java.util.List;

public class BookFragment extends Fragment {

    /**
     * Every book from the repository; the adapter is built over this list, and the book button
     * always takes its element 0.
     */
    private List<Book> allBooks;
    private BooksAdapter booksAdapter;
    private TextInputEditText editText;
    private RecyclerView recyclerViewBook;
    /**
     * Last book tapped in the list; it is also pushed to the pager, which is what the other pages
     * read.
     */
    private Book selectedBook;
    private FloatingActionButton fabBook;

    private ReferenceViewPager viewPager;
    /**
     * Kept in a field so onDestroyView removes the same instance that onCreateView added.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book, container, false);

        // Must run before initAttributes, which builds the adapter from allBooks; in the other
        // order the adapter would be given a null list.
        loadBookList(view.getContext());
        initAttributes(view);

        // recyclerViewBook is only assigned in initAttributes, so this setup has to follow it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerViewBook.setLayoutManager(layoutManager);
        recyclerViewBook.setHasFixedSize(true);
        recyclerViewBook.setAdapter(booksAdapter);

        editText.addTextChangedListener(getTextWatcher());
        pageChangeListener = getOnPageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
        recyclerViewBook.addOnItemTouchListener(getRecyclerItemClickListener(view));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pager outlives this view, so the listener added with the view is removed with it.
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    /**
     * Initializes important attributes.
     */
    private void initAttributes(View view) {
        booksAdapter = new BooksAdapter(allBooks, view.getContext());
        editText = view.findViewById(R.id.inputTextFilterBooks);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        recyclerViewBook = view.findViewById(R.id.recyclerViewBook);
        // The pager belongs to the activity's layout, not to this fragment's view, so it is looked
        // up through getActivity(); this needs the fragment to be attached.
        viewPager = getActivity().findViewById(R.id.viewpager);
    }

    /**
     * Load all books from database.
     */
    private void loadBookList(Context context) {
        try {
            BookRepository bookRepository = new BookRepository(context);
            allBooks = bookRepository.findAllBooks();
        } catch (Exception e) {
            // Any repository failure is rethrown as an Error, which catch (Exception) blocks do
            // not catch, so onCreateView never goes on with a null list.
            throw new Error(e);
        }
    }

    @NonNull
    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int size, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int size, int after) {
                // The filter gets the whole current text, not just the changed range; clearing the
                // field in onPageSelected also arrives here, with an empty string.
                booksAdapter.getFilter().filter(text.toString());
            }

            @Override
            public void afterTextChanged(Editable text) {

            }
        };

    }

    @NonNull
    private ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times per swipe and pos is the first visible page, so
                // while page 0 is on screen the button is looked up again and its click listener
                // replaced on each call.
                if (pos == 0) {
                    fabBook = getActivity().findViewById(R.id.fabBook);
                    fabBook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Element 0 of the unfiltered list, whatever filter text is in the
                            // field.
                            Book book = allBooks.get(0);
                            viewPager.setSelectedBook(book);
                            viewPager.setSelectedChapter(1);

                            Verse verse = new Verse();
                            verse.setVerse(1);
                            viewPager.setSelectedVerse(verse);
                            openMainActivity();
                        }
                    });
                }
            }

            @Override
            public void onPageSelected(int pos) {
                // Runs for every selected page, so moving to or from this page empties the filter
                // field.
                editText.setText(null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    @NonNull
    private RecyclerItemClickListener getRecyclerItemClickListener(View view) {
        return new RecyclerItemClickListener(view.getContext(), recyclerViewBook,
                new RecyclerItemClickListener.OnItemClickListener() {
                    public void onItemClick(View view, int position) {
                        // position is the tapped row's index in the adapter, so the book is read
                        // from the adapter rather than from allBooks.
                        selectedBook = booksAdapter.getItem(position);
                        Utils.hideKeyboard(getActivity());
                        viewPager.setSelectedBook(selectedBook);
                        // Stores the book number as a string together with chapter "1"; book
                        // number 5, for example, is written as "5".
                        Utils.updatePreferencesCurrentData(
                                selectedBook.getBookNumber().toString(), "1", view.getContext());
                        // Page 1 is the chapter page, whose own listener rebuilds the chapter grid
                        // when that page is selected.
                        viewPager.setCurrentItem(1);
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
        // All three extras come from the pager's current selection, not from this fragment's
        // fields.
        intentMain.putExtra("SELECTED_BOOK", viewPager.getSelectedBook());
        intentMain.putExtra("SELECTED_CHAPTER", viewPager.getSelectedChapter());
        intentMain.putExtra("SELECTED_VERSE", viewPager.getSelectedVerse());
        startActivity(intentMain);
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, once MainActivity has been started.
        getActivity().finishAffinity();
    }
}
