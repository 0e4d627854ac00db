package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.ViewModel (compile-only): a() = onCleared. */
public abstract class L_2 {
    protected void a() {
    }
}
