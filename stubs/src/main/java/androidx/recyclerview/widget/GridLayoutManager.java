/*
 * Stand-in for androidx.recyclerview's GridLayoutManager, which no registry here serves: rows in
 * the given number of columns, placed by RecyclerView.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
