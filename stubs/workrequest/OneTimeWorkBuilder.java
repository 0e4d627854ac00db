package workrequest;

import androidx.work.Worker;

/** Stand-in for androidx.work.OneTimeWorkRequest.Builder. */
public final class OneTimeWorkBuilder extends WorkRequestBuilder {
    public OneTimeWorkBuilder(Class<? extends Worker> workerClass) {
        super(workerClass);
    }

    @Override
    public OneTimeWork build() {
        return new OneTimeWork(this);
    }
}
