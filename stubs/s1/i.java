package s1;

/** Stand-in for an R8-merged ViewModelProvider.Factory (compile-only); kind 12 belongs to CacheViewModel. */
public class i {
    public final int kind;

    public i(int kind) {
        this.kind = kind;
    }
}
