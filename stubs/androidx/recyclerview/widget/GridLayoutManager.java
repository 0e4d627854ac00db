package androidx.recyclerview.widget;

/** Stand-in for androidx.recyclerview.widget.GridLayoutManager with 7 columns. */
public class GridLayoutManager {
    public final int spanCount = 7;
    public SpanSizeLookup mSpanSizeLookup = new SpanSizeLookup(0);
    RecyclerView recyclerView;

    /** Scrolls smoothly until the target item is at the top. */
    public void startSmoothScroll(RecyclerView.SmoothScroller scroller) {
        if (recyclerView != null) {
            recyclerView.scrollToItem(scroller.mTargetPosition, true);
        }
    }

    /** Stand-in for GridLayoutManager.SpanSizeLookup. */
    public static class SpanSizeLookup {
        public SpanSizeLookup(int id) {
        }

        public int getSpanSize(int position) {
            return 1;
        }
    }
}
