package com.google.android.gms.tasks;

/** Stand-in for com.google.android.gms.tasks.TaskCompletionSource (compile-only): a.e(result) = setResult. */
public class TaskCompletionSource {
    public final Result a = new Result();

    /** The task behind the source; e(value) stores its result. */
    public static final class Result {
        public Object value;

        public void e(Object value) {
            this.value = value;
        }
    }
}
