package workrequest;

/** Stand-in for androidx.work.OneTimeWorkRequest. */
public final class OneTimeWork extends WorkRequestBuilder.Request {
    OneTimeWork(OneTimeWorkBuilder builder) {
        super(builder);
    }
}
