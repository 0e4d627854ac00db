package C0;

/** Stand-in for androidx.work.ListenableWorker.Result; a() is Result.success(). */
public final class q_2 {
    private static final q_2 SUCCESS = new q_2();

    private q_2() {
    }

    public static q_2 a() {
        return SUCCESS;
    }
}
