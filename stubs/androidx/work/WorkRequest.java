package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

/** Stand-in for androidx.work.WorkRequest: a built request and its spec. */
public abstract class WorkRequest {
    public final WorkSpec workSpec;

    protected WorkRequest(Builder builder) {
        builder.workSpec.tags = new LinkedHashSet<>(builder.tags);
        this.workSpec = builder.workSpec;
    }

    /**
     * Stand-in for WorkRequest.Builder. The worker's class name is its first tag, as the library
     * adds it.
     */
    public abstract static class Builder {
        public final WorkSpec workSpec;
        public final LinkedHashSet<String> tags = new LinkedHashSet<>();

        protected Builder(Class<? extends Worker> workerClass) {
            this.workSpec = new WorkSpec(workerClass);
            tags.add(workerClass.getName());
        }

        public Builder setInitialDelay(long duration, TimeUnit unit) {
            workSpec.initialDelay = unit.toMillis(duration);
            return this;
        }

        public abstract WorkRequest build();
    }
}
