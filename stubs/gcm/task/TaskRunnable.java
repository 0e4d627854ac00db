package gcm.task;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.background.gcm.WorkManagerGcmService;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Stand-in for GcmTaskService's per-task runnable: runs one task on the service's executor and
 * reports its result to the scheduler through replyTo.
 */
public final class TaskRunnable implements Runnable {
    private final WorkManagerGcmService service;
    private final String tag;
    private final Messenger replyTo;
    private final Bundle extras;
    private final long maxExecDurationSecs;
    private final ArrayList triggeredUris;

    public TaskRunnable(WorkManagerGcmService service, String tag, Messenger replyTo, Bundle extras,
                        long maxExecDurationSecs, ArrayList triggeredUris) {
        this.service = service;
        this.tag = tag;
        this.replyTo = replyTo;
        this.extras = extras;
        this.maxExecDurationSecs = maxExecDurationSecs;
        this.triggeredUris = triggeredUris;
    }

    @Override
    public void run() {
        TaskParams params = new TaskParams();
        params.tag = tag;
        params.extras = extras;
        params.contentUris = triggeredUris == null ? null : new LinkedHashSet(triggeredUris);
        complete(service.onRunTask(params));
    }

    /** Replies what=3 with the result in arg1, then marks the tag finished. */
    public void complete(int result) {
        synchronized (service.lock) {
            try {
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = result;
                Bundle data = new Bundle();
                data.putParcelable("component", new ComponentName(service, service.getClass()));
                data.putString("tag", tag);
                message.setData(data);
                replyTo.send(message);
            } catch (RemoteException e) {
                Log.e("GcmTaskService", "Error reporting result of operation to scheduler for " + tag);
            } finally {
                service.finished(tag);
            }
        }
    }
}
