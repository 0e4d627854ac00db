package viewmodel;

import androidx.lifecycle.L_2;

import r.k_2;

import s1.i;

public final class CacheViewModel extends L_2 {
    /**
     * Being static, this one sizeLimit is shared by every instance.
     */
    public static final i sizeLimit = new i(12);
    public final k_2 entries = new k_2();

    @Override
    public final void a() {
        k_2 entries = this.entries;
        int size = entries.n;
        if (size > 0) {
            f0.a_2.r(entries.m[0]);
            throw null;
        }
        Object[] objArr = entries.m;
        for (int index = 0; index < size; index++) {
            objArr[index] = null;
        }
        // n is reset only after the slots are nulled, so the count never covers a cleared slot.
        entries.n = 0;
    }
}
