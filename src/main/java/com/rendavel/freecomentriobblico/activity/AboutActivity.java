/*
 * Inflates the about layout and installs its toolbar as the support action bar, so the title and
 * up arrow appear in the app's own toolbar.
 */
package com.rendavel.freecomentriobblico.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.rendavel.freecomentriobblico.R;

/**
 * About screen, reached from the main menu. Its up arrow leads back to MainActivity.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.aboutToolbar);
        toolbar.setTitle(R.string.title_activity_about);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow is only switched on when an action bar was actually returned; the toolbar
        // just installed is what normally comes back.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
