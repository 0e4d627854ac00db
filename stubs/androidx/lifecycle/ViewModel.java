package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.ViewModel (compile-only). */
public abstract class ViewModel {
    protected void onCleared() {
    }
}
