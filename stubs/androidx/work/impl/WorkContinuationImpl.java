/*
 * enqueue runs on the calling thread, while the library's runs on its task executor.
 */
package androidx.work.impl;

import java.util.List;

/** Stand-in for androidx.work.impl.WorkContinuationImpl made by enqueueUniqueWork(name, policy, requests). */
public final class WorkContinuationImpl {
    private final WorkManagerImpl workManager;
    private final String name;
    private final int policy;
    private final List requests;

    public WorkContinuationImpl(WorkManagerImpl workManager, String name, int policy, List requests) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public void enqueue() {
        workManager.enqueueUniqueWork(name, policy, requests);
    }
}
