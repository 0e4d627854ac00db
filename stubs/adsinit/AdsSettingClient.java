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
    public final Context context;
    public final ArrayList<InitStatusListener> initListeners = new ArrayList<>();
    public Ha adapterCreator;
    public boolean initialized;

    public AdsSettingClient(Context context) {
        this.context = context;
    }

    public void addInitializationListener(InitStatusListener listener) throws RemoteException {
        boolean done;
        synchronized (this) {
            initListeners.add(listener);
            done = initialized;
        }
        // A listener added after initialization is told at once.
        if (done) {
            listener.onInitialized();
        }
    }

    public void setAdapterCreator(Ha creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void initialize() {
        ArrayList<InitStatusListener> toTell;
        synchronized (this) {
            initialized = true;
            toTell = new ArrayList<>(initListeners);
        }
        for (InitStatusListener listener : toTell) {
            listener.onInitialized();
        }
    }
}
