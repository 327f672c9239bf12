/*
 * Stand-in for Material Components' FloatingActionButton, which no registry here serves: a
 * platform ImageButton that shows its image on the background the layout gives it.
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
