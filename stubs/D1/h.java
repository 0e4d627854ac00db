package D1;

import ads.AdSdkVersion;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a safe-parcel Parcelable.Creator shared by kind. Only kind 26 is used: it reads an
 * AdSdkVersion back the way SafeParcelReader does (fields 2 name, 3 major, 4 minor, 5 isFinal,
 * 6 isTest; unknown fields are skipped).
 */
public class h implements Parcelable.Creator {
    public final int kind;

    public h(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int size = readSize(parcel, header);
        int end = parcel.dataPosition() + size;
        String name = null;
        int major = 0;
        int minor = 0;
        boolean isFinal = false;
        boolean isTest = false;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldSize = readSize(parcel, fieldHeader);
            int fieldStart = parcel.dataPosition();
            switch (fieldHeader & 0xFFFF) {
                case 2:
                    name = parcel.readString();
                    break;
                case 3:
                    major = parcel.readInt();
                    break;
                case 4:
                    minor = parcel.readInt();
                    break;
                case 5:
                    isFinal = parcel.readInt() != 0;
                    break;
                case 6:
                    isTest = parcel.readInt() != 0;
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(fieldStart + fieldSize);
        }
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        return new AdSdkVersion(name, major, minor, isFinal, isTest);
    }

    @Override
    public Object[] newArray(int n) {
        return new AdSdkVersion[n];
    }

    // Size from the high 16 bits, or from the next int when they are 0xFFFF.
    private static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }
}
