package androidx.work.impl;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for androidx.work.impl.WorkManagerImpl. Keeps unique work by name, waits each initial
 * delay on the main looper's clock, then builds the Worker and runs doWork on a background thread.
 */
public final class WorkManagerImpl {
    private static final String TAG = "WM-WorkManagerImpl";
    private static WorkManagerImpl instance;

    public final Context context;
    public final Configuration config = new Configuration(new DefaultRunnableScheduler());
    public final ExecutorService taskExecutor = Executors.newSingleThreadExecutor(r -> daemon(r, "WM.task-executor"));
    private final ExecutorService workExecutor = Executors.newFixedThreadPool(2, r -> daemon(r, "WM.worker"));
    private final List<Pending> pending = new ArrayList<>();

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    /** One instance per application context; a new application (a new Robolectric test) gets a new one. */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            if (instance != null) {
                instance.taskExecutor.shutdown();
                instance.workExecutor.shutdown();
            }
            instance = new WorkManagerImpl(app);
        }
        return instance;
    }

    /** enqueueUniqueWork; every policy is treated as 1 = REPLACE: pending work of that name is cancelled. */
    public synchronized void enqueueUniqueWork(String name, int policy, List requests) {
        for (Iterator<Pending> it = pending.iterator(); it.hasNext(); ) {
            Pending old = it.next();
            if (old.name.equals(name)) {
                scheduler().cancel(old);
                it.remove();
            }
        }
        for (Object request : requests) {
            WorkSpec spec = ((WorkRequest) request).workSpec;
            Pending work = new Pending(name, spec, SystemClock.uptimeMillis() + spec.initialDelay);
            pending.add(work);
            scheduler().scheduleWithDelay(spec.initialDelay, work);
        }
    }

    /** Posts every pending work again for the time it is due. */
    public synchronized void rescheduleEligibleWork() {
        for (Pending work : pending) {
            scheduler().cancel(work);
            scheduler().scheduleWithDelay(Math.max(0L, work.dueAt - SystemClock.uptimeMillis()), work);
        }
    }

    /**
     * Runs the pending work whose unique name or id is key now, on the calling thread. Returns false
     * only when the worker failed; no such work counts as done.
     */
    public boolean runPendingNow(String key) {
        Pending work = null;
        synchronized (this) {
            for (Pending p : pending) {
                if (p.name.equals(key) || p.spec.id.equals(key)) {
                    work = p;
                    break;
                }
            }
            if (work == null) {
                return true;
            }
            scheduler().cancel(work);
            pending.remove(work);
            if (work.spec.isPeriodic()) {
                repost(new Pending(work.name, work.spec, SystemClock.uptimeMillis() + work.spec.intervalDuration));
            }
        }
        return runWorker(work.spec);
    }

    private DefaultRunnableScheduler scheduler() {
        return (DefaultRunnableScheduler) config.serviceConfig;
    }

    private synchronized void due(Pending work) {
        if (!pending.remove(work)) {
            return;
        }
        // Periodic work comes round again one interval after this run was due.
        if (work.spec.isPeriodic()) {
            repost(new Pending(work.name, work.spec, work.dueAt + work.spec.intervalDuration));
        }
        workExecutor.execute(() -> runWorker(work.spec));
    }

    private void repost(Pending next) {
        pending.add(next);
        scheduler().scheduleWithDelay(Math.max(0L, next.dueAt - SystemClock.uptimeMillis()), next);
    }

    private boolean runWorker(WorkSpec spec) {
        try {
            Worker worker = spec.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(spec.input, spec.tags));
            worker.doWork();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Work " + spec.id + " (" + spec.workerClass.getName() + ") failed", e);
            return false;
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(true);
        return thread;
    }

    /** Stand-in for androidx.work.Configuration; serviceConfig is its RunnableScheduler. */
    public static final class Configuration {
        public final Object serviceConfig;

        Configuration(Object serviceConfig) {
            this.serviceConfig = serviceConfig;
        }
    }

    /** One scheduled run of a request; posted on the main looper until it is due. */
    private final class Pending implements Runnable {
        final String name;
        final WorkSpec spec;
        final long dueAt;

        Pending(String name, WorkSpec spec, long dueAt) {
            this.name = name;
            this.spec = spec;
            this.dueAt = dueAt;
        }

        @Override
        public void run() {
            due(this);
        }
    }
}
