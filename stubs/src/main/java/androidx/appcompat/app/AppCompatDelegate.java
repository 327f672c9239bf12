/*
 * Stand-in for androidx.appcompat's AppCompatDelegate, which no registry here serves. It keeps the
 * default night mode of the process; a change recreates each open AppCompatActivity whose night
 * state differs, after the current event returns, as on a device.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class AppCompatDelegate {

    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int defaultNightMode = MODE_NIGHT_FOLLOW_SYSTEM;
    private static Context application;
    private static final List<AppCompatActivity> activities = new ArrayList<>();

    public static void setDefaultNightMode(int mode) {
        if (mode == defaultNightMode) {
            return;
        }
        defaultNightMode = mode;
        if (activities.isEmpty()) {
            return;
        }
        int night = nightUiMode(application);
        if (night == Configuration.UI_MODE_NIGHT_UNDEFINED) {
            night = application.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        for (AppCompatActivity activity : new ArrayList<>(activities)) {
            int current = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (current != night && !activity.isFinishing()) {
                activity.recreate();
            }
        }
    }

    static int nightUiMode(Context context) {
        // A new application object is a new process: the mode starts again from the system's.
        if (context.getApplicationContext() != application) {
            application = context.getApplicationContext();
            activities.clear();
            defaultNightMode = MODE_NIGHT_FOLLOW_SYSTEM;
        }
        if (defaultNightMode == MODE_NIGHT_YES) {
            return Configuration.UI_MODE_NIGHT_YES;
        }
        if (defaultNightMode == MODE_NIGHT_NO) {
            return Configuration.UI_MODE_NIGHT_NO;
        }
        return Configuration.UI_MODE_NIGHT_UNDEFINED;
    }

    static void register(AppCompatActivity activity) {
        activities.add(activity);
    }

    static void unregister(AppCompatActivity activity) {
        activities.remove(activity);
    }
}
