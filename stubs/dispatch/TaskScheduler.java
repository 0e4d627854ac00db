package dispatch;

import app.work.WorkManagerHolder;
import gcm.task.TaskParams;
import util.ConfigWrapper;

/** Stand-in for androidx.work.impl.background.gcm.WorkManagerGcmDispatcher. */
public final class TaskScheduler {
    public final WorkManagerHolder workManager;
    public final ConfigWrapper timer;

    public TaskScheduler(WorkManagerHolder workManager, ConfigWrapper timer) {
        this.workManager = workManager;
        this.timer = timer;
    }

    /** Runs the work whose id or unique name is the task tag: 0 = success, 2 = failure. */
    public int onRunTask(TaskParams params) {
        return workManager.runPendingNow(params.tag) ? 0 : 2;
    }
}
