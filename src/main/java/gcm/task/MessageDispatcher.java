/*
 * Handles each message on a looper in one of three ways, chosen by the kind fixed at construction,
 * with target holding the object that way acts on. Kind 0 first checks that the sending uid
 * belongs to the Google Play Services package, then starts a task on the service executor, ignores
 * stop requests, or re-creates if needed and runs the WorkManager GCM dispatcher. Kind 1 passes
 * input buffers and parameter bundles to target.l and routes its runtime failures to Uv.q instead
 * of throwing. Any other kind treats the message as a dialog button event.
 */
package gcm.task;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import androidx.work.Logger;
import androidx.work.impl.DefaultRunnableScheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.gcm.WorkManagerGcmDispatcher;
import androidx.work.impl.background.gcm.WorkManagerGcmService;
import androidx.work.impl.utils.WorkTimer;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.ads.Uv;
import com.google.android.gms.internal.ads.mH;
import com.google.android.gms.internal.ads.nH;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

public final class MessageDispatcher extends Handler {
    // 0: GCM task service messages, 1: codec input queue, otherwise dialog button messages
    public final int kind;

    /**
     * Binds to the calling thread's looper and selects kind 2, the dialog branch; target stays
     * null.
     */
    public MessageDispatcher() {
        super();
        this.kind = 2;
    }

    /**
     * n picks the branch in handleMessage, and obj must match it: a WorkManagerGcmService for 0,
     * an nH for 1, otherwise a WeakReference to the dialog, since each branch casts target without
     * checking.
     */
    public MessageDispatcher(Object obj, Looper looper, int n) {
        super(looper);
        this.kind = n;
        this.target = obj;
    }

    public Object target;

    @Override
    public final void handleMessage(final Message message) {
        switch (this.kind) {
            case 0: {
                // sendingUid is the uid of the process that posted the message; checkPackage
                // throws SecurityException unless that uid owns the named package, and the message
                // is then dropped with only a log line.
                final int sendingUid = message.sendingUid;
                final WorkManagerGcmService service = (WorkManagerGcmService) this.target;
                final PackageManagerWrapper packageManager = Wrappers.packageManager(service);
                try {
                    final AppOpsManager systemService = (AppOpsManager) packageManager.context.getSystemService("appops");
                    if (systemService == null) {
                        throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                    }
                    systemService.checkPackage(sendingUid, "com.google.android.gms");
                } catch (SecurityException ex2) {
                    Log.e("GcmTaskService", "unable to verify presence of Google Play Services");
                    return;
                }
                final int what = message.what;
                // what 1 starts a task, but only with a non-empty data bundle and a replyTo
                // messenger; without either the message is dropped silently.
                if (what == 1) {
                    final Bundle data = message.getData();
                    if (data.isEmpty()) {
                        return;
                    }
                    final Messenger replyTo = message.replyTo;
                    if (replyTo == null) {
                        return;
                    }
                    final String tag = data.getString("tag");
                    final ArrayList parcelableArrayList = data.getParcelableArrayList("triggered_uris");
                    // Falls back to 180 when the sender leaves out max_exec_duration.
                    final long maxExecDuration = data.getLong("max_exec_duration", 180L);
                    // A start for a tag the service reports as already running is dropped, so no
                    // second runnable is created for it.
                    if (service.alreadyRunning(tag)) {
                        return;
                    }
                    final Bundle bundle = data.getBundle("extras");
                    final TaskRunnable taskRunnable = new TaskRunnable((WorkManagerGcmService) this.target, tag, replyTo, bundle, maxExecDuration, parcelableArrayList);
                    final WorkManagerGcmService workManagerGcmService = (WorkManagerGcmService) this.target;
                    try {
                        // The executor may already be shut down if the service was destroyed while
                        // this message was still queued; then complete(1) is called directly and
                        // the runnable does not run.
                        workManagerGcmService.executorService.execute(taskRunnable);
                    }
                    catch (RejectedExecutionException ex) {
                        Log.e("GcmTaskService", "Executor is shutdown. onDestroy was called but main looper had an unprocessed start task message. The task will be retried with backoff delay.", ex);
                        taskRunnable.complete(1);
                    }
                    return;
                }
                if (what == 2) {
                    // Stop messages are only logged, and only when debug logging (level 3) is
                    // enabled for the tag.
                    if (Log.isLoggable("GcmTaskService", 3)) {
                        final String valueOf = String.valueOf(message);
                        Log.d("GcmTaskService", new StringBuilder(valueOf.length() + 45).append("ignoring unimplemented stop message for now: ").append(valueOf).toString());
                    }
                    return;
                }
                if (what == 4) {
                    // When the flag is set, a fresh WorkManagerGcmDispatcher is built from the current
                    // WorkManager instance and the flag is cleared before dispatching.
                    if (service.mIsShutdown) {
                        Logger.get().debug("WorkManagerGcmService", "Re-initializing dispatcher after a request to shutdown");
                        service.mIsShutdown = false;
                        final WorkManagerImpl workManager = WorkManagerImpl.getInstance(service.getApplicationContext());
                        final WorkTimer timer = new WorkTimer((DefaultRunnableScheduler) workManager.config.serviceConfig);
                        service.mGcmDispatcher = new WorkManagerGcmDispatcher(workManager, timer);
                    }
                    // The dispatch runs on WorkManager's task executor rather than on this looper,
                    // with 1 passed to DispatchRunnable.
                    final WorkManagerGcmDispatcher scheduler = service.mGcmDispatcher;
                    scheduler.workManager.taskExecutor.execute(new WorkManagerGcmDispatcher.DispatchRunnable(scheduler, 1));
                    return;
                }
                // Any other what value is logged as an error and otherwise ignored.
                final String valueOf2 = String.valueOf(message);
                final StringBuilder sb = new StringBuilder(valueOf2.length() + 31);
                sb.append("Unrecognized message received: ");
                sb.append(valueOf2);
                Log.e("GcmTaskService", sb.toString());
                return;
            }
            case 1: {
                final nH target = (nH) this.target;
                final int what = message.what;
                // mh stays null for what 2, 3 and unknown values, so only the two buffer branches
                // return an entry to nH.r.
                mH mh = null;
                if (what == 0) {
                    mh = (mH) message.obj;
                    try {
                        target.l.queueInputBuffer(mh.a, 0, mh.b, mh.d, mh.e);
                    }
                    catch (RuntimeException ex) {
                        // A RuntimeException from target.l is handed to Uv.q with target.o instead
                        // of escaping handleMessage, which would end the looper thread.
                        Uv.q(target.o, ex);
                    }
                } else if (what == 1) {
                    mh = (mH) message.obj;
                    try {
                        // Unlike the plain queue call above, the secure call runs while holding
                        // the shared nH.s monitor.
                        synchronized (nH.s) {
                            target.l.queueSecureInputBuffer(mh.a, 0, mh.c, mh.d, mh.e);
                        }
                    }
                    catch (RuntimeException ex) {
                        Uv.q(target.o, ex);
                    }
                } else if (what == 2) {
                    target.p.c();
                } else if (what == 3) {
                    try {
                        target.l.setParameters((Bundle) message.obj);
                    }
                    catch (RuntimeException ex) {
                        Uv.q(target.o, ex);
                    }
                } else {
                    // Unknown what values are reported the same way, wrapped in an
                    // IllegalStateException that carries the code.
                    Uv.q(target.o, new IllegalStateException(String.valueOf(message.what)));
                }
                // Input buffer entries go back to the shared pool once handled
                if (mh != null) {
                    final ArrayDeque deque = nH.r;
                    synchronized (deque) {
                        deque.add(mh);
                    }
                }
                return;
            }
            default: {
                final int n = message.what;
                // -1, -2 and -3 are the DialogInterface button codes: they go to the
                // OnClickListener in obj, with the dialog taken from the weak reference in target
                // (null if it was cleared) and the code as the which argument; 1 dismisses the
                // dialog in obj, and other codes are ignored.
                if (n != -3 && n != -2 && n != -1) {
                    if (n == 1) {
                        ((DialogInterface) message.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener) message.obj)
                            .onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                }
                return;
            }
        }
    }
}
