package r;

/** Stand-in for androidx.collection.SparseArrayCompat (compile-only): m = values, n = size. */
public class k_2 {
    public Object[] m = new Object[10];
    public int n;
}
