/*
 * Stand-in for SmartTabLayout's FragmentPagerItemAdapter, served only as an AAR that needs androidx:
 * each page is a new instance of its fragment class, attached by the activity's FragmentManager.
 */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

public class FragmentPagerItemAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fragmentManager, FragmentPagerItems pages) {
        this.fragmentManager = fragmentManager;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        try {
            Fragment fragment = pages.get(position).fragmentClass.getDeclaredConstructor().newInstance();
            return fragmentManager.add(fragment, container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
