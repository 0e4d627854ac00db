package androidx.work.impl.model;

import androidx.work.Data;
import androidx.work.Worker;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** Stand-in for androidx.work.impl.model.WorkSpec: what WorkManagerImpl needs to run one request. */
public final class WorkSpec {
    public static final String TAG = "WM-WorkSpec";

    public final String id = UUID.randomUUID().toString();
    public final Class<? extends Worker> workerClass;
    public Data input = new Data(new HashMap());
    public long initialDelay;
    /** Non-zero for periodic work. */
    public long intervalDuration;
    public long flexDuration;
    /** Copied from the builder when the request is built. */
    public Set<String> tags = new LinkedHashSet<>();

    public WorkSpec(Class<? extends Worker> workerClass) {
        this.workerClass = workerClass;
    }

    public boolean isPeriodic() {
        return intervalDuration != 0L;
    }
}
