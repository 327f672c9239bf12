/*
 * Searches verses for the typed words, limited to the testaments chosen by two checkboxes, and
 * lists the hits. The search button, the keyboard action or a checkbox change each re-run the
 * search; after the new list lays out, a toast reports hit counts per testament. Tapping a hit
 * opens MainActivity at that book, chapter and verse and closes the other activities of the task.
 */
package com.rendavel.freecomentriobblico.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.adapter.RecyclerItemClickListener;
import com.rendavel.freecomentriobblico.adapter.SearchAdapter;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.repository.BookRepository;
import com.rendavel.freecomentriobblico.repository.VerseBibleRepository;
import com.rendavel.freecomentriobblico.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    private TextInputEditText inputTextFilterWord;
    private ImageButton fireSearch;
    private RecyclerView recyclerViewResultFilter;
    /**
     * Latest search results; replaced by each search and read by fillMetadataFilterResult for the
     * counts.
     */
    private List<Verse> verseList;
    private SearchAdapter adapter;
    private CheckBox checkBoxOld;
    private CheckBox checkBoxNew;
    /**
     * Set by search and cleared by the layout manager, so the count toast appears once per search,
     * after the new results are laid out.
     */
    private boolean showResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        configureToolbar();
        init();
        bindListener();
        // This layout manager subclass is the hook for the count toast: onLayoutCompleted runs
        // after every layout pass, and the flag limits it to the first pass after a search.
        LinearLayoutManager linearLayout = new LinearLayoutManager(SearchActivity.this) {

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                if(showResult){
                    fillMetadataFilterResult();
                    showResult = false;
                }
            }
        };
        recyclerViewResultFilter.setLayoutManager(linearLayout);
        recyclerViewResultFilter.setHasFixedSize(true);
    }

    private void init() {
        fireSearch = findViewById(R.id.fireSearch);
        inputTextFilterWord = findViewById(R.id.inputTextFilterWord);
        inputTextFilterWord.setFocusableInTouchMode(true);
        inputTextFilterWord.requestFocus();
        recyclerViewResultFilter = findViewById(R.id.recyclerViewResultFilter);
        verseList = new ArrayList<>();
        checkBoxOld = findViewById(R.id.checkBoxOld);
        checkBoxNew = findViewById(R.id.checkBoxNew);
    }

    private void bindListener() {
        fireSearch.setOnClickListener((v) -> {
            search(getSearchMode());
        });

        // Any editor action, such as the keyboard's search or done key, runs the search; returning
        // true consumes the event.
        inputTextFilterWord.setOnEditorActionListener(((v, actionId, event) -> {
            search(getSearchMode());
            return true;
        }));

        // Toggling either testament box repeats the search with the new scope; with both unchecked
        // the results are cleared.
        checkBoxOld.setOnCheckedChangeListener((((buttonView, isChecked) -> {
            search(getSearchMode());
        })));

        checkBoxNew.setOnCheckedChangeListener((((buttonView, isChecked) -> {
            search(getSearchMode());
        })));
    }

    private void search(int searchTestament) {

        // Mode -1 (no testament checked) empties the list and shows an empty adapter with no
        // search term.
        if (searchTestament == -1) {
            verseList.clear();
            adapter = new SearchAdapter(null, verseList, SearchActivity.this);
            recyclerViewResultFilter.setAdapter(adapter);
            return;
        }

        VerseBibleRepository verseBibleRepository = new VerseBibleRepository(SearchActivity.this);
        // Spaces become "%" before the query, so "amor de deus" becomes "amor%de%deus"; they are
        // turned back into spaces for the adapter. An empty box skips the search and keeps the
        // previous results.
        String filterValue = inputTextFilterWord.getText().toString().replace("/[^a-zA-Z0-9_-]/g", "").replace(" ", "%");
        if (filterValue.length() > 0) {
            verseList = verseBibleRepository.find(filterValue, searchTestament);
            filterValue = filterValue.replace("%", " ");
            adapter = new SearchAdapter(filterValue, verseList, SearchActivity.this);
            recyclerViewResultFilter.setAdapter(adapter);
            recyclerViewResultFilter.addOnItemTouchListener(getListener());
            Utils.hideKeyboard(SearchActivity.this);
            // Arms the one-time count toast for the layout pass that the new adapter triggers.
            showResult = true;
        }

    }

    /**
     * Splits hits by book number: up to 460 counts toward the "Antigo Testamento" total, above
     * toward "Novo Testamento". A total line appears only when both are non-zero: 3 and 0 gives
     * one line, 0 and 2 one line, 3 and 2 three lines ending "Total: 5"; no hits shows "Nenhum
     * registro encontrado.".
     */
    private void fillMetadataFilterResult(){
        int totalOt = 0;
        int totalNt = 0;

        for(Verse v: verseList){
            if(v.getBookNumber() <= 460){
                totalOt++;
            } else {
                totalNt++;
            }
        }

        StringBuilder countText = new StringBuilder();

        if(totalOt > 0 || totalNt > 0){
            boolean complete = false;
            if(totalOt > 0){
                countText.append("Antigo Testamento: ").append(totalOt);
                complete = true;
            }

            if(totalNt > 0){
                if(countText.length() > 0){
                    countText.append("\n");
                }
                countText.append("Novo Testamento: ").append(totalNt);
            } else {
                // Clears the flag set above when there are no New Testament hits, so a
                // single-testament result gets no total line.
                complete = false;
            }

            if(complete){
                if(countText.length() > 0){
                    countText.append("\n");
                }
                countText.append("Total: ").append((totalOt + totalNt));
            }

        } else {
            countText.append( "Nenhum registro encontrado.");
        }
        Toast.makeText(getApplicationContext(), countText.toString(), Toast.LENGTH_SHORT).show();
    }

    private RecyclerItemClickListener getListener() {
        return new RecyclerItemClickListener(getApplicationContext(), recyclerViewResultFilter, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                // Takes the tapped result from the adapter and looks up its book, so MainActivity
                // receives a full Book and not only a number.
                Verse selectedVerse = adapter.getItem(position);
                BookRepository bookRepository = new BookRepository(getApplicationContext());
                Book selectedBook = bookRepository.getBookByBookNumber(selectedVerse.getBookNumber());
                openMainActivityWithSpecificPath(selectedBook, selectedVerse.getChapter(), selectedVerse);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        });
    }

    private void openMainActivityWithSpecificPath(Book book, Integer chapter, Verse verse) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("SELECTED_BOOK", book);
        intent.putExtra("SELECTED_CHAPTER", chapter);
        intent.putExtra("SELECTED_VERSE", verse);
        startActivity(intent);
        // finishAffinity closes this activity and those beneath it in the task, so the new
        // MainActivity, which reads these extras in onCreate, has no earlier MainActivity below
        // it.
        finishAffinity();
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
     * Maps the checkboxes to a mode: both checked gives 1, only the old box 2, only the new box 3,
     * neither -1. Old unchecked with new checked gives 3.
     */
    private int getSearchMode() {
        Boolean oldTestamentChecked = checkBoxOld.isChecked();
        Boolean newTestamentChecked = checkBoxNew.isChecked();
        int searchTestament = -1;
        if (oldTestamentChecked && newTestamentChecked) {
            searchTestament = 1;
        } else if (!oldTestamentChecked && newTestamentChecked) {
            searchTestament = 3;
        } else if (oldTestamentChecked) {
            searchTestament = 2;
        }
        return searchTestament;
    }
}
