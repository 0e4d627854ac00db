package m0;

import android.view.MotionEvent;

/** Stand-in for RecyclerView.OnItemTouchListener (the RecyclerView argument was removed). */
public interface L_2 {
    /** onTouchEvent. */
    void a(MotionEvent event);

    /** onInterceptTouchEvent. */
    boolean b(MotionEvent event);
}
