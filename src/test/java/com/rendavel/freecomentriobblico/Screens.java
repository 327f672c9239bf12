package com.rendavel.freecomentriobblico;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.utils.Utils;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests do as a user would: a real tap on a row, and letting the main thread run.
 */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static void tapRow(RecyclerView recyclerView, int position) {
        idle();
        View row = recyclerView.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() - recyclerView.getScrollY() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        recyclerView.dispatchTouchEvent(down);
        recyclerView.dispatchTouchEvent(up);
        idle();
    }

    public static String preference(String key) {
        Context context = RuntimeEnvironment.getApplication();
        return Utils.getPreference(key, context);
    }

    public static void savePreference(String key, String value) {
        Context context = RuntimeEnvironment.getApplication();
        Utils.savePreference(key, value, context);
    }
}
