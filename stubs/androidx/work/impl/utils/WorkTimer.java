package androidx.work.impl.utils;

import androidx.work.impl.DefaultRunnableScheduler;

/** Stand-in for androidx.work.impl.utils.WorkTimer: holds the RunnableScheduler it times with. */
public final class WorkTimer {
    public final DefaultRunnableScheduler scheduler;

    public WorkTimer(DefaultRunnableScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
