/*
 * Stand-in for androidx.fragment's FragmentManager, which no registry here serves: it attaches the
 * fragments of one activity and places their views.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {

    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment to the activity, creates it and adds its view to container. */
    public View add(Fragment fragment, ViewGroup container) {
        fragment.activity = activity;
        fragment.onCreate(null);
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        container.addView(view);
        return view;
    }
}
