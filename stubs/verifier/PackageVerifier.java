package verifier;

import android.content.Context;

/** Stand-in for com.google.android.gms.common.wrappers.PackageManagerWrapper. */
public final class PackageVerifier {
    public final Context context;

    public PackageVerifier(Context context) {
        this.context = context;
    }
}
