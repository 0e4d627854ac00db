/*
 * The Builder takes only Worker subclasses, where the library accepts any ListenableWorker.
 */
package androidx.work;

/** Stand-in for androidx.work.OneTimeWorkRequest. */
public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(Builder builder) {
        super(builder);
    }

    /** Stand-in for OneTimeWorkRequest.Builder. */
    public static final class Builder extends WorkRequest.Builder {
        public Builder(Class<? extends Worker> workerClass) {
            super(workerClass);
        }

        @Override
        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
