/*
 * Holds an ad SDK version (major, minor, final and test flags, plus a name) and writes it to a
 * Parcel in the SafeParcelable layout. The four-argument constructor builds the name and passes
 * everything to the five-argument one.
 */
package ads;

import D1.h;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdSdkVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSdkVersion> CREATOR = new h(26);
    public final int major;
    public final int minor;
    public final boolean isFinal;
    public final boolean isTest;
    public final String versionName;

    public AdSdkVersion(String versionName, int major, int minor, boolean isFinal, boolean isTest) {
        this.versionName = versionName;
        this.major = major;
        this.minor = minor;
        this.isFinal = isFinal;
        this.isTest = isTest;
    }

    public static AdSdkVersion defaultVersion() {
        return new AdSdkVersion(12451000, 12451000, true, false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field goes under its own id, 2 through 6; ints and booleans get a 4-byte header,
        // and finishVariableData closes the block opened here.
        int start = SafeParcelWriter.beginVariableData(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.versionName);
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.major);
        SafeParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.minor);
        SafeParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.isFinal ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.isTest ? 1 : 0);
        SafeParcelWriter.finishVariableData(parcel, start);
    }

    public AdSdkVersion(int major, int minor, boolean isFinal, boolean isTest) {
        // For example, defaultVersion passes 12451000, 12451000, true, false, giving
        // "afma-sdk-a-v12451000.12451000.0"; a non-final version ends in ".1".
        this("afma-sdk-a-v" + major + "." + minor + "." + (isFinal ? "0" : "1"), major, minor, isFinal, isTest);
    }
}
