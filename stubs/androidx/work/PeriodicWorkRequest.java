package androidx.work;

/** Stand-in for androidx.work.PeriodicWorkRequest. */
public final class PeriodicWorkRequest extends WorkRequest {
    PeriodicWorkRequest(Builder builder) {
        super(builder);
    }

    /** Stand-in for PeriodicWorkRequest.Builder; the caller sets the interval on the spec. */
    public static final class Builder extends WorkRequest.Builder {
        public Builder(Class<? extends Worker> workerClass) {
            super(workerClass);
        }

        @Override
        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
