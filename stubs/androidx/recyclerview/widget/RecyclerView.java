package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import list.RecyclerHolder;
import m0.A_2;
import m0.L_2;
import m0.Z_2;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling column of rows in which the
 * adapter's holders are created, bound and laid out on the layout manager's grid, span lookup
 * included. Every item gets a holder (the lists here are short), and notifications rebind them.
 */
public class RecyclerView extends ScrollView {
    /** The item touch listeners. */
    public final List<L_2> z = new ArrayList<>();
    final LinearLayout rows;
    final List<Z_2> holders = new ArrayList<>();
    GridLayoutManager layoutManager;
    A_2 adapter;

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

    public void setAdapter(A_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.recyclerView = null;
        }
        this.adapter = adapter;
        adapter.a.recyclerView = this;
        rebuild();
    }

    /** Creates and binds a holder for each item, and places them in rows of spanCount spans. */
    public void rebuild() {
        rows.removeAllViews();
        for (Z_2 holder : holders) {
            holder.r = null;
            holder.position = -1;
        }
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        LinearLayout row = null;
        int used = layoutManager.spanCount;
        for (int position = 0; position < adapter.a(); position++) {
            int span = Math.min(layoutManager.K.l(position), layoutManager.spanCount);
            if (used + span > layoutManager.spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(layoutManager.spanCount);
                rows.addView(row);
                used = 0;
            }
            int viewType = adapter.c(position);
            Z_2 holder = adapter.e(row, viewType);
            holder.f = viewType;
            holder.r = this;
            holder.position = position;
            holders.add(holder);
            adapter.d(holder, position);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, span));
            used += span;
        }
    }

    public void rebind(int position) {
        if (position >= 0 && position < holders.size()) {
            adapter.d(holders.get(position), position);
        }
    }

    /** getAdapterPositionInRecyclerView. */
    public int F(RecyclerHolder holder) {
        return holder.r == this ? holder.position : -1;
    }

    /** scrollToPosition. */
    public void a0(int position) {
        scrollToItem(position, false);
    }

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
        for (L_2 listener : z) {
            if (listener.b(event)) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                listener.a(event);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
