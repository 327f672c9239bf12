/*
 * Hosts the reference picker: a ViewPager with three tabs, "Livros", "Capítulos" and "Versículos",
 * each backed by its fragment class. SmartTabLayout is linked to the pager so tab taps and swipes
 * stay in step, and the toolbar shows "Referências" with an up arrow.
 */
package com.rendavel.freecomentriobblico.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.fragment.BookFragment;
import com.rendavel.freecomentriobblico.fragment.ChapterFragment;
import com.rendavel.freecomentriobblico.fragment.VerseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class SelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        ViewPager viewPager = findViewById(R.id.viewpager);

        // The adapter creates each fragment from its class; the order of the add calls sets the
        // tab order.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(getApplicationContext())
                .add("Livros", BookFragment.class)
                .add("Capítulos", ChapterFragment.class)
                .add("Versículos", VerseFragment.class)
                .create());

        viewPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = findViewById(R.id.viewPagerTab);
        viewPagerTab.setViewPager(viewPager);

        Toolbar toolbar = findViewById(R.id.tollbar);
        toolbar.setTitle("Referências");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Read right after setSupportActionBar, so it refers to the toolbar set just above.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
