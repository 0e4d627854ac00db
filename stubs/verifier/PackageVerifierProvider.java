package verifier;

import android.content.Context;

/** Stand-in for com.google.android.gms.common.wrappers.Wrappers: packageManager(Context). */
public final class PackageVerifierProvider {
    public static PackageVerifier from(Context context) {
        return new PackageVerifier(context);
    }
}
