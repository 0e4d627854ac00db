/*
 * Returns the context and parameters given at construction; subclasses supply doWork.
 */
package androidx.work;

import android.content.Context;

import java.util.Set;

/**
 * Stand-in for androidx.work.Worker: synchronous work that WorkManagerImpl runs on a background
 * thread.
 */
public abstract class Worker extends ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public Worker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public abstract Result doWork();

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public final Set<String> getTags() {
        return params.tags;
    }
}
