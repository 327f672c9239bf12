/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which no registry here serves. A plain
 * Activity that applies the night mode of AppCompatDelegate to its configuration, takes a Toolbar
 * as its action bar and hosts the fragments of a FragmentManager.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    private final FragmentManager fragmentManager = new FragmentManager(this);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int night = AppCompatDelegate.nightUiMode(base);
        if (night != Configuration.UI_MODE_NIGHT_UNDEFINED) {
            Configuration override = new Configuration();
            override.uiMode = (base.getResources().getConfiguration().uiMode
                    & ~Configuration.UI_MODE_NIGHT_MASK) | night;
            applyOverrideConfiguration(override);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.register(this);
    }

    @Override
    protected void onDestroy() {
        AppCompatDelegate.unregister(this);
        super.onDestroy();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
