package viewmodel;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;

import s1.i;

public final class CacheViewModel extends ViewModel {
    /**
     * Being static, this one FACTORY is shared by every instance.
     */
    public static final i FACTORY = new i(12);
    public final SparseArrayCompat entries = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        int size = entries.mSize;
        if (size > 0) {
            f0.a_2.r(entries.mValues[0]);
            throw null;
        }
        Object[] values = entries.mValues;
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        // mSize is reset only after the slots are nulled, so the count never covers a cleared slot.
        entries.mSize = 0;
    }
}
