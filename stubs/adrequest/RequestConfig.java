package adrequest;

import java.util.ArrayList;

/** Stand-in for com.google.android.gms.ads.RequestConfiguration: holds the test device ids. */
public class RequestConfig {
    public final ArrayList<String> testDeviceIds;

    public RequestConfig(ArrayList<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
