package x1;

/** Stand-in for a gms AIDL proxy (a BaseProxy subclass; compile-only). */
public class a_2 extends H1.a_2 {
}
