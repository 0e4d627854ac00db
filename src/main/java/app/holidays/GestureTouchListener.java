package app.holidays;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureTouchListener implements m0.L_2 {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }


    /**
     * Events passed here are ignored; only b forwards to the detector.
     */
    @Override
    public void a(MotionEvent motionEvent) {

    }

    @Override
    public boolean b(MotionEvent motionEvent) {
        // The result is whatever the detector reports as handled.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
