/*
 * Stand-in for SmartTabLayout, served only as an AAR that needs androidx: a row of tabs, one for
 * each page title of a ViewPager; a tap on a tab selects its page, and the tab of the page shown is
 * bold.
 */
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SmartTabLayout extends LinearLayout {

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        for (int position = 0; position < viewPager.getAdapter().getCount(); position++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(position));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int page = position;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showSelected(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void showSelected(int page) {
        for (int position = 0; position < getChildCount(); position++) {
            ((TextView) getChildAt(position)).setTypeface(null, position == page ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
