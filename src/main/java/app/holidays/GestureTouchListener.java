/*
 * Hands every touch the RecyclerView offers to a GestureDetector before the children see it. When
 * the detector reports an event handled, the RecyclerView sends the rest of that gesture to
 * onTouchEvent, which ignores it.
 */
package app.holidays;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }


    @Override
    public void onTouchEvent(MotionEvent motionEvent) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
