package workrequest;

import androidx.work.Worker;

/** Stand-in for androidx.work.PeriodicWorkRequest.Builder; the caller sets the interval on the spec. */
public final class PeriodicWorkBuilder extends WorkRequestBuilder {
    public PeriodicWorkBuilder(Class<? extends Worker> workerClass) {
        super(workerClass);
    }

    @Override
    public PeriodicWork build() {
        return new PeriodicWork(this);
    }
}
