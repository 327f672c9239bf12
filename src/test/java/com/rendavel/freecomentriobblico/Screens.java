/*
 * Static helpers that drive Robolectric as a user would. tapRow and tapLink each finish by
 * draining the main looper, so anything the tap posted has run before the test checks. The
 * preference helpers go through Utils with the Robolectric application context, so tests can seed
 * a saved state before starting a screen and read back what the screen saved.
 */
package com.rendavel.freecomentriobblico;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.utils.Utils;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests do as a user would: a real tap on a row or a link, and letting the main thread
 * run.
 */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The first idle lets pending layout finish so the row's bounds are real; position is the
     * index among laid-out children, not an adapter position.
     */
    public static void tapRow(RecyclerView recyclerView, int position) {
        idle();
        View row = recyclerView.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        // The row's top is in content coordinates; subtracting the scroll offset gives the point
        // as seen by the view receiving the touch.
        float y = row.getTop() - recyclerView.getScrollY() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down at the same point, so the gesture reads as a tap
        // rather than a drag or a long press.
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        recyclerView.dispatchTouchEvent(down);
        recyclerView.dispatchTouchEvent(up);
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the link whose text is label, as LinkMovementMethod does. */
    public static void tapLink(TextView textView, String label) {
        Spanned text = (Spanned) textView.getText();
        // Only the first span whose covered text equals label is clicked; if none matches, the
        // test fails and the message shows the whole text.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(label)) {
                span.onClick(textView);
                idle();
                return;
            }
        }
        throw new AssertionError("No link " + label + " in " + text);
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
