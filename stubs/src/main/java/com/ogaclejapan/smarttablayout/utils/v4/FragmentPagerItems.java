/*
 * Stand-in for SmartTabLayout's FragmentPagerItems, served only as an AAR that needs androidx: the
 * titles and fragment classes of the pages, in order.
 */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItems.Item> {

    public static Creator with(Context context) {
        return new Creator();
    }

    static class Item {
        final CharSequence title;
        final Class<? extends Fragment> fragmentClass;

        Item(CharSequence title, Class<? extends Fragment> fragmentClass) {
            this.title = title;
            this.fragmentClass = fragmentClass;
        }
    }

    public static class Creator {

        private final FragmentPagerItems items = new FragmentPagerItems();

        public Creator add(CharSequence title, Class<? extends Fragment> fragmentClass) {
            items.add(new Item(title, fragmentClass));
            return this;
        }

        public FragmentPagerItems create() {
            return items;
        }
    }
}
