/*
 * Stand-in for androidx.recyclerview's LinearLayoutManager, which no registry here serves: rows in
 * one column, placed by RecyclerView.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
