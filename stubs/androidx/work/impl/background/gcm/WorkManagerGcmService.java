package androidx.work.impl.background.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;

import androidx.work.impl.DefaultRunnableScheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.WorkTimer;

import gcm.task.MessageDispatcher;
import gcm.task.NamedThreadFactory;
import gcm.task.TaskParams;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for androidx.work.impl.background.gcm.WorkManagerGcmService with GcmTaskService's
 * state: the task executor, the running tags and the Messenger that Play services talks to.
 */
public class WorkManagerGcmService extends Service {
    public final Object lock = new Object();
    private final Set<String> runningTags = new HashSet<>();
    /** Task executor; its threads are gcm-task#1, #2. */
    public ExecutorService executorService;
    /** Shut down (onDestroy ran). */
    public boolean mIsShutdown;
    /** The dispatcher onRunTask hands on to. */
    public WorkManagerGcmDispatcher mGcmDispatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        executorService = Executors.newFixedThreadPool(2, new NamedThreadFactory(0));
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this);
        mGcmDispatcher = new WorkManagerGcmDispatcher(workManager, new WorkTimer((DefaultRunnableScheduler) workManager.config.serviceConfig));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Messenger(new MessageDispatcher(this, Looper.getMainLooper(), 0)).getBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executorService.shutdownNow();
        mIsShutdown = true;
    }

    /** True when a task with this tag is already running; otherwise the tag is marked running. */
    public boolean alreadyRunning(String tag) {
        synchronized (lock) {
            if (runningTags.contains(tag)) {
                Log.w("GcmTaskService", "Task " + tag + " already running, won't start another");
                return true;
            }
            runningTags.add(tag);
            return false;
        }
    }

    public int onRunTask(TaskParams params) {
        return mGcmDispatcher.onRunTask(params);
    }

    /** Marks the tag finished and stops the service when nothing runs any more. */
    public void finished(String tag) {
        synchronized (lock) {
            runningTags.remove(tag);
            if (runningTags.isEmpty()) {
                stopSelf();
            }
        }
    }
}
