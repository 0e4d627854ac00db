package workrequest;

import androidx.work.Worker;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import common.WorkSpecData;

/** Stand-in for androidx.work.WorkRequest.Builder. The worker's class name is its first tag, as the library adds it. */
public abstract class WorkRequestBuilder {
    public final WorkSpecData workSpec;
    public final LinkedHashSet<String> tags = new LinkedHashSet<>();

    protected WorkRequestBuilder(Class<? extends Worker> workerClass) {
        this.workSpec = new WorkSpecData(workerClass);
        tags.add(workerClass.getName());
    }

    public WorkRequestBuilder setInitialDelay(long duration, TimeUnit unit) {
        workSpec.initialDelay = unit.toMillis(duration);
        return this;
    }

    public abstract Request build();

    /** Stand-in for androidx.work.WorkRequest: a built request and its spec. */
    public abstract static class Request {
        public final WorkSpecData workSpec;

        protected Request(WorkRequestBuilder builder) {
            builder.workSpec.tags = new LinkedHashSet<>(builder.tags);
            this.workSpec = builder.workSpec;
        }
    }
}
