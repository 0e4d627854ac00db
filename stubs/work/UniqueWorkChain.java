package work;

import java.util.List;

import app.work.WorkManagerHolder;

/** Stand-in for androidx.work.impl.WorkContinuationImpl made by enqueueUniqueWork(name, policy, requests). */
public final class UniqueWorkChain {
    private final WorkManagerHolder workManager;
    private final String name;
    private final int policy;
    private final List requests;

    public UniqueWorkChain(WorkManagerHolder workManager, String name, int policy, List requests) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public void enqueue() {
        workManager.enqueueUniqueWork(name, policy, requests);
    }
}
