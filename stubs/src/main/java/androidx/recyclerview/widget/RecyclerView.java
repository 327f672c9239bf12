/*
 * Stand-in for androidx.recyclerview's RecyclerView, which no registry here serves. It creates and
 * binds a row for every item of its adapter, places the rows in the columns of its layout manager,
 * scrolls them, hands touches to its item touch listeners in order until one intercepts, and
 * rebinds every row when the adapter reports a change.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    private Adapter<ViewHolder> adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener interceptingListener;
    private float lastTouchY;
    private int pendingScrollPosition = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = (Adapter<ViewHolder>) adapter;
        this.adapter.recyclerView = this;
        scrollTo(0, 0);
        bindRows();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /**
     * This stub ignores the hint. RecyclerView uses it to skip remeasuring itself when the
     * adapter's contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * This stub ignores the size. RecyclerView keeps that many rows that have left the screen and
     * reuses them without rebinding.
     */
    public void setItemViewCacheSize(int size) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        if (position >= 0 && position < holders.size()) {
            // The row has its place only after the next layout pass.
            pendingScrollPosition = position;
            requestLayout();
        }
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() - getScrollX();
            float top = child.getTop() - getScrollY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    /**
     * RecyclerView creates and binds holders only for rows in view and recycles them as they
     * scroll out. This stub removes every row and creates and binds a new holder for each adapter
     * item on every call.
     */
    private void bindRows() {
        removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
        requestLayout();
    }

    private int columns() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int columnWidth = width / columns();
        int contentHeight = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % columns() == columns() - 1 || i == getChildCount() - 1) {
                contentHeight += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columnWidth = (r - l) / columns();
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int column = i % columns();
            child.layout(column * columnWidth, top, (column + 1) * columnWidth, top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (column == columns() - 1 || i == getChildCount() - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        if (pendingScrollPosition >= 0 && pendingScrollPosition < getChildCount()) {
            scrollTo(0, getChildAt(pendingScrollPosition).getTop());
            pendingScrollPosition = -1;
        }
        scrollBy(0, 0);
        if (layoutManager != null) {
            layoutManager.onLayoutCompleted(new State());
        }
    }

    /**
     * RecyclerView does not scroll to an absolute position; it only logs a warning. This stub
     * moves the content to y, kept between zero and the last row's bottom less the view's height,
     * and ignores x.
     */
    @Override
    public void scrollTo(int x, int y) {
        int bottom = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom();
        super.scrollTo(0, Math.max(0, Math.min(y, bottom - getHeight())));
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(0, getScrollY() + y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchY = e.getY();
        }
        return dispatchToItemTouchListeners(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A press reached the listeners in onInterceptTouchEvent already.
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN && dispatchToItemTouchListeners(e)) {
            return true;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, Math.round(lastTouchY - e.getY()));
        }
        lastTouchY = e.getY();
        return true;
    }

    private boolean dispatchToItemTouchListeners(MotionEvent e) {
        int action = e.getActionMasked();
        if (interceptingListener != null) {
            interceptingListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                interceptingListener = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            if (listener.onInterceptTouchEvent(this, e)) {
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    interceptingListener = listener;
                }
                return true;
            }
        }
        return false;
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindRows();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {

        public void onLayoutCompleted(State state) {
        }
    }

    public static class State {
    }

    public interface OnItemTouchListener {

        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
