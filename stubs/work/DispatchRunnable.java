package work;

import dispatch.TaskScheduler;
import workrequest.GcmLogger;

/** Stand-in for WorkManagerGcmDispatcher's runnables; kind 1 is the onInitializeTasks one. */
public final class DispatchRunnable implements Runnable {
    private final TaskScheduler scheduler;
    private final int kind;

    public DispatchRunnable(TaskScheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            GcmLogger.get().log("WM-WrkMgrGcmDispatcher", "onInitializeTasks(): Rescheduling work");
            scheduler.workManager.rescheduleEligibleWork();
        }
    }
}
