package adsinit;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads SDK's internal settings manager (the singleton behind
 * MobileAds.initialize and setRequestConfiguration). MainActivity inlines the locking around it.
 */
public class AdsSettingManager {
    private static AdsSettingManager instance;

    // settingLock guards the client and the request configuration; initLock guards the state below.
    public final Object settingLock = new Object();
    public final Object initLock = new Object();
    public RequestConfiguration requestConfig = new RequestConfiguration(new ArrayList<>());
    public AdsSettingClient client;
    // Listeners waiting for initialization to finish; told once, then removed.
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    // Creates the client once; later calls keep it.
    public void initClient(Context context) {
        if (client == null) {
            client = new AdsSettingClient(context.getApplicationContext());
        }
    }

    // The client initialises now and tells its InitStatusListeners.
    public void initializeOnCallingThread(Context context) {
        client.initialize();
    }
}
