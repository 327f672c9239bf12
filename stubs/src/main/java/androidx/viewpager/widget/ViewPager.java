/*
 * Stand-in for androidx.viewpager's ViewPager, which no registry here serves. It creates every page
 * of its adapter and shows the current one; listeners get onPageSelected when the page changes and
 * onPageScrolled for the page shown after each layout and each change.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page at a time by hiding the others; unlike androidx ViewPager, which creates only
 * pages near the current one and animates scrolls, this stub builds every page, switches
 * instantly, reports zero offsets and never calls onPageScrollStateChanged.
 */
public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private int currentItem;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            View page = adapter.instantiateItem(this, position);
            page.setVisibility(position == currentItem ? VISIBLE : GONE);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        getChildAt(currentItem).setVisibility(GONE);
        getChildAt(item).setVisibility(VISIBLE);
        currentItem = item;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
        dispatchPageScrolled();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        dispatchPageScrolled();
    }

    private void dispatchPageScrolled() {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(currentItem, 0f, 0);
        }
    }

    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
