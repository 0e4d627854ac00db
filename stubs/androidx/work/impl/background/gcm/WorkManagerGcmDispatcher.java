package androidx.work.impl.background.gcm;

import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.WorkTimer;

import gcm.task.TaskParams;

/** Stand-in for androidx.work.impl.background.gcm.WorkManagerGcmDispatcher. */
public final class WorkManagerGcmDispatcher {
    public final WorkManagerImpl workManager;
    public final WorkTimer timer;

    public WorkManagerGcmDispatcher(WorkManagerImpl workManager, WorkTimer timer) {
        this.workManager = workManager;
        this.timer = timer;
    }

    /** Runs the work whose id or unique name is the task tag: 0 = success, 2 = failure. */
    public int onRunTask(TaskParams params) {
        return workManager.runPendingNow(params.tag) ? 0 : 2;
    }

    /** Stand-in for the dispatcher's runnables; kind 1 is the onInitializeTasks one. */
    public static final class DispatchRunnable implements Runnable {
        private final WorkManagerGcmDispatcher scheduler;
        private final int kind;

        public DispatchRunnable(WorkManagerGcmDispatcher scheduler, int kind) {
            this.scheduler = scheduler;
            this.kind = kind;
        }

        @Override
        public void run() {
            if (kind == 1) {
                Logger.get().debug("WM-WrkMgrGcmDispatcher", "onInitializeTasks(): Rescheduling work");
                scheduler.workManager.rescheduleEligibleWork();
            }
        }
    }
}
