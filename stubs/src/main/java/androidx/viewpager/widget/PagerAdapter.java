/*
 * Stand-in for androidx.viewpager's PagerAdapter, which no registry here serves: the pages of a
 * ViewPager and their titles.
 */
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    /** Creates the view of the page at position inside container. */
    public abstract View instantiateItem(ViewGroup container, int position);
}
