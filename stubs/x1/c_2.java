package x1;

/** Stand-in for a gms service client (a BaseGmsClient subclass; compile-only). */
public abstract class c_2 extends com.google.android.gms.common.internal.BaseGmsClient {
}
