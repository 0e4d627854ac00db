package ads;

import C0.D_2;

import D1.h;

import android.os.Parcel;
import android.os.Parcelable;

import w1.a_2;

public final class AdSdkVersion extends a_2 {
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
        // Example: the name becomes "afma-sdk-a-v12451000.12451000.0", with isFinal true and
        // isTest false.
        return new AdSdkVersion(12451000, 12451000, true, false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields 2 to 6 are written in this order with 4-byte int slots and booleans stored as 1
        // or 0; the reader in CREATOR must match.
        int start = D_2.A(parcel, 20293);
        D_2.u(parcel, 2, this.versionName);
        D_2.F(parcel, 3, 4);
        parcel.writeInt(this.major);
        D_2.F(parcel, 4, 4);
        parcel.writeInt(this.minor);
        D_2.F(parcel, 5, 4);
        parcel.writeInt(this.isFinal ? 1 : 0);
        D_2.F(parcel, 6, 4);
        parcel.writeInt(this.isTest ? 1 : 0);
        D_2.D(parcel, start);
    }

    public AdSdkVersion(int major, int minor, boolean isFinal, boolean isTest) {
        // The last part of the name is "0" when isFinal is true and "1" otherwise.
        this("afma-sdk-a-v" + major + "." + minor + "." + (isFinal ? "0" : "1"), major, minor, isFinal, isTest);
    }
}
