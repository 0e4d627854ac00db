package androidx.work;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for androidx.work.WorkerParameters: the input data and the tags a Worker is built with. */
public final class WorkerParameters {
    public final Data inputData;
    /** Kept in insertion order, so a worker's first tag is the first one its request was given. */
    public final Set<String> tags;

    public WorkerParameters(Data inputData, Collection<String> tags) {
        this.inputData = inputData;
        this.tags = new LinkedHashSet<>(tags);
    }
}
