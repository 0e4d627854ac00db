package H1;

/** Stand-in for the gms parcel Codecs helper (compile-only); its static int a is read and unused. */
public final class b_2 {
    public static int a;

    private b_2() {
    }
}
