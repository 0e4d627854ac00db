package s1;

/**
 * Stand-in for a ViewModelProvider.Factory that serves several view models by kind (compile-only);
 * kind 12 belongs to CacheViewModel.
 */
public class i {
    public final int kind;

    public i(int kind) {
        this.kind = kind;
    }
}
