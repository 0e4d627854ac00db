package androidx.work.impl;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for androidx.work.RunnableScheduler (DefaultRunnableScheduler): delays on the main looper's clock. */
public final class DefaultRunnableScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void scheduleWithDelay(long delayInMillis, Runnable runnable) {
        handler.postDelayed(runnable, delayInMillis);
    }

    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
