package adsinit;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ha;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads SDK's settings-manager remote interface. No remote service here:
 * initialize() completes at once and tells the registered listeners.
 */
public class AdsSettingClient {
    final ArrayList<InitStatusListener> listeners = new ArrayList<>();

    public AdsSettingClient(Context context) {
    }

    public void addInitializationListener(InitStatusListener listener) throws RemoteException {
        listeners.add(listener);
    }

    public void setAdapterCreator(Ha creator) throws RemoteException {
    }

    public void initialize() {
        for (InitStatusListener listener : listeners) {
            listener.onInitialized();
        }
    }
}
