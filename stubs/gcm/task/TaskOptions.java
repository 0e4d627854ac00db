package gcm.task;

/** Stand-in for com.google.android.gms.gcm.RetryStrategy: the type of TaskParams.options. */
public final class TaskOptions {
    public int policy;
    public int initialBackoffSeconds;
    public int maximumBackoffSeconds;
}
