package u1;

/** Stand-in for com.google.android.gms.common.api.internal.RemoteCall: accept(client, taskCompletionSource). */
public interface h {
    void c(Object client, Object result);
}
