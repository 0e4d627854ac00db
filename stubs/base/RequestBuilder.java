package base;

/** Stand-in for com.google.android.gms.ads.AdRequest.Builder. The int argument is an R8 merge artifact. */
public class RequestBuilder {
    public RequestBuilder(int unused) {
    }
}
