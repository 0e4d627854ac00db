/*
 * Creates, binds and lays out a holder for every adapter item at once, in weighted rows inside a
 * scroll view, and rebinds synchronously on notification; the library's RecyclerView is a
 * ViewGroup that creates and recycles holders only for visible items during layout.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling column of rows in which the
 * adapter's holders are created, bound and laid out on the layout manager's grid, span lookup
 * included. Every item gets a holder (the lists here are short), and notifications rebind them.
 */
public class RecyclerView extends ScrollView {
    public final List<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    final LinearLayout rows;
    final List<ViewHolder> holders = new ArrayList<>();
    GridLayoutManager layoutManager;
    Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.recyclerView = null;
        }
        this.adapter = adapter;
        adapter.mObservable.recyclerView = this;
        rebuild();
    }

    /** Creates and binds a holder for each item, and places them in rows of spanCount spans. */
    public void rebuild() {
        rows.removeAllViews();
        for (ViewHolder holder : holders) {
            holder.mOwnerRecyclerView = null;
            holder.position = -1;
        }
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        LinearLayout row = null;
        int used = layoutManager.spanCount;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A span size above spanCount is cut down to spanCount here, while the library's
            // GridLayoutManager throws IllegalArgumentException for it.
            int span = Math.min(layoutManager.mSpanSizeLookup.getSpanSize(position), layoutManager.spanCount);
            if (used + span > layoutManager.spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(layoutManager.spanCount);
                rows.addView(row);
                used = 0;
            }
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = adapter.onCreateViewHolder(row, viewType);
            holder.mItemViewType = viewType;
            holder.mOwnerRecyclerView = this;
            holder.position = position;
            holders.add(holder);
            adapter.onBindViewHolder(holder, position);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, span));
            used += span;
        }
    }

    /**
     * Binds at once on notifyItemChanged, while the library only requests a layout and binds in
     * the next layout pass.
     */
    public void rebind(int position) {
        if (position >= 0 && position < holders.size()) {
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holder.mOwnerRecyclerView == this ? holder.position : -1;
    }

    public void scrollToPosition(int position) {
        scrollToItem(position, false);
    }

    /**
     * Puts the item's row at the top, while the library's scrollToPosition scrolls only as far as
     * needed to make the item visible.
     */
    void scrollToItem(int position, boolean smooth) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        View row = (View) holders.get(position).itemView.getParent();
        post(() -> {
            if (smooth) {
                smoothScrollTo(0, row.getTop());
            } else {
                scrollTo(0, row.getTop());
            }
        });
    }

    /** The item touch listeners see every event first; one that claims it cancels the children. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : mOnItemTouchListeners) {
            if (listener.onInterceptTouchEvent(event)) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                listener.onTouchEvent(event);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** Stand-in for RecyclerView.ViewHolder. */
    public static class ViewHolder {
        public final View itemView;
        public int mItemViewType;
        /** The RecyclerView that holds this holder, null while detached. */
        public RecyclerView mOwnerRecyclerView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Stand-in for RecyclerView.Adapter; notifyDataSetChanged and the observable notify. */
    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            if (mObservable.recyclerView != null) {
                mObservable.recyclerView.rebuild();
            }
        }
    }

    /** Stand-in for RecyclerView.AdapterDataObservable. */
    public static final class AdapterDataObservable {
        public RecyclerView recyclerView;

        public void notifyItemChanged(int position) {
            if (recyclerView != null) {
                recyclerView.rebind(position);
            }
        }
    }

    /** Stand-in for RecyclerView.OnItemTouchListener (the RecyclerView argument was removed). */
    public interface OnItemTouchListener {
        void onTouchEvent(MotionEvent event);

        boolean onInterceptTouchEvent(MotionEvent event);
    }

    /** Stand-in for RecyclerView.SmoothScroller. */
    public static class SmoothScroller {
        public int mTargetPosition = -1;
    }
}
