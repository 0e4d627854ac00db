package workrequest;

/** Stand-in for androidx.work.PeriodicWorkRequest. */
public final class PeriodicWork extends WorkRequestBuilder.Request {
    PeriodicWork(PeriodicWorkBuilder builder) {
        super(builder);
    }
}
