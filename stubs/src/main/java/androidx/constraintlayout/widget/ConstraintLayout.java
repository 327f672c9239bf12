/*
 * Stand-in for androidx.constraintlayout's ConstraintLayout, which no registry here serves: it
 * places its children one below the other, which is how this app's layouts constrain them.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
