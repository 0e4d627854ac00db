package adsinit;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads SDK's internal initialization callback. Only kind 0 is used: it marks
 * the manager initialized and tells every queued OnInitializationCompleteListener on the main looper.
 */
public class InitStatusListener {
    public final AdsSettingManager manager;
    public final int kind;

    public InitStatusListener(AdsSettingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onInitialized() {
        ArrayList<OnInitializationCompleteListener> queued;
        synchronized (manager.initLock) {
            manager.initializing = false;
            manager.initialized = true;
            queued = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        InitializationStatus status = manager.getInitializationStatus();
        Handler main = new Handler(Looper.getMainLooper());
        for (OnInitializationCompleteListener listener : queued) {
            main.post(() -> listener.onInitializationComplete(status));
        }
    }
}
