package androidx.collection;

/** Stand-in for androidx.collection.SparseArrayCompat (compile-only): its values and size. */
public class SparseArrayCompat {
    public Object[] mValues = new Object[10];
    public int mSize;
}
