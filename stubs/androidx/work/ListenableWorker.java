package androidx.work;

/** Stand-in for androidx.work.ListenableWorker, of which the app uses only Result. */
public abstract class ListenableWorker {
    /** Stand-in for ListenableWorker.Result. */
    public static final class Result {
        private static final Result SUCCESS = new Result();

        private Result() {
        }

        public static Result success() {
            return SUCCESS;
        }
    }
}
