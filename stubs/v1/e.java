package v1;

/** Stand-in for com.google.android.gms.common.internal.BaseGmsClient (compile-only): t() = getService. */
public abstract class e {
    public abstract Object t();
}
