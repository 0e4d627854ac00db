package m0;

/** Stand-in for RecyclerView.SmoothScroller: a is the target position. */
public class v_2 {
    public int a = -1;
}
