package C0;

import android.os.Parcel;

/**
 * Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter. Each field is a
 * header int (id in the low 16 bits, size in the high 16, or 0xFFFF and the size in the next int)
 * followed by its data.
 */
public final class D_2 {
    private D_2() {
    }

    // beginVariableData: a header with a 0 size to patch later; returns where the data starts.
    public static int A(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // writeString; a null string is left out.
    public static void u(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = A(parcel, id);
        parcel.writeString(value);
        D(parcel, start);
    }

    // writeHeader
    public static void F(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    // finishVariableData: writes the data length before start.
    public static void D(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
