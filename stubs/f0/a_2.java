package f0;

/** Stand-in for a kept androidx.loader helper (compile-only); r(Object) does nothing. */
public final class a_2 {
    private a_2() {
    }

    public static void r(Object value) {
    }
}
