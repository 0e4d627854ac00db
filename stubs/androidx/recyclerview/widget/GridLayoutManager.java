package androidx.recyclerview.widget;

/** Stand-in for androidx.recyclerview.widget.GridLayoutManager with 7 columns. */
public class GridLayoutManager {
    public final int spanCount = 7;
    /** The span size lookup. */
    public B1.d_2 K = new B1.d_2(0);
    RecyclerView recyclerView;

    /** startSmoothScroll: scrolls smoothly until the target item is at the top. */
    public void z0(m0.v_2 scroller) {
        if (recyclerView != null) {
            recyclerView.scrollToItem(scroller.a, true);
        }
    }
}
