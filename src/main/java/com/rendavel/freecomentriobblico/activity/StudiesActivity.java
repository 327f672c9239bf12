/*
 * Shows a searchable list of studies. On creation it loads the studies from
 * StudyRepository.findAllTitles into a StudyAdapter on a vertical RecyclerView. Each change in the
 * filter field passes the full current text to the adapter's filter. Tapping a row takes the Study
 * at that position from the adapter and starts StudyMetadataActivity with it under the
 * "SELECTED_STUDY" extra. initComponents must run before the list is built, because it creates the
 * repository and finds the RecyclerView that onCreate then uses.
 */
package com.rendavel.freecomentriobblico.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.adapter.RecyclerItemClickListener;
import com.rendavel.freecomentriobblico.adapter.StudyAdapter;
import com.rendavel.freecomentriobblico.model.Study;
import com.rendavel.freecomentriobblico.repository.StudyRepository;

import java.util.List;

public class StudiesActivity extends AppCompatActivity {

    private StudyRepository studyRepository;
    private RecyclerView recyclerViewStudies;
    private StudyAdapter studyAdapter;
    private TextInputEditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studies);

        configureToolbar();
        initComponents();

        // These items may lack a definition; StudyMetadataActivity reloads the full study by topic
        // when the definition it receives is null.
        List<Study> studies = studyRepository.findAllTitles();


        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        studyAdapter = new StudyAdapter(studies, StudiesActivity.this);
        recyclerViewStudies.setLayoutManager(layoutManager);
        // Keeps up to 180 off-screen rows cached, so scrolling back to them does not rebind them.
        recyclerViewStudies.setItemViewCacheSize(180);
        recyclerViewStudies.setAdapter(studyAdapter);

        // Added after setAdapter, because the tap handler reads from studyAdapter.
        recyclerViewStudies.addOnItemTouchListener(getVerseTouchListener());
    }

    /**
     * Registers the text watcher here, but the watcher only reads studyAdapter when text changes.
     * By then onCreate has assigned the adapter.
     */
    private void initComponents() {
        recyclerViewStudies = findViewById(R.id.recyclerViewStudies);
        studyRepository = new StudyRepository(this);

        editText = findViewById(R.id.inputTextFilter);
        // Plain single-line text, so the keyboard offers ordinary text entry for the filter.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.addTextChangedListener(getTextWatcher());
    }

    private void configureToolbar() {
        Toolbar toolbar = findViewById(R.id.tollbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Only single taps do anything; the long-press and AdapterView-style callbacks are empty.
     */
    private RecyclerItemClickListener getVerseTouchListener() {
        return new RecyclerItemClickListener(
                getApplicationContext(), recyclerViewStudies,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Looks the item up in the adapter's getList() rather than the list passed
                        // in onCreate, so the lookup follows whatever list the adapter holds at
                        // tap time.
                        Study study = StudiesActivity.this.studyAdapter.getList().get(position);
                        openStudyActivity(study);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters again on every keystroke with the whole field text, not only the changed
                // characters; before and after callbacks are left empty.
                StudiesActivity.this.studyAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Study is passed by value as an extra, so the receiving activity gets its own copy rather
     * than this list's instance.
     */
    private void openStudyActivity(Study study) {
        Intent intent = new Intent(getApplicationContext(), StudyMetadataActivity.class);
        intent.putExtra("SELECTED_STUDY", study);
        startActivity(intent);
    }
}
