/*
 * Loads a banner only after the ads SDK reports that initialisation is complete. It does this by
 * asking the activity's bound adView to load a new AdRequest, so no banner request is sent before
 * the SDK is ready.
 */
package app.holidays;

import com.cyvaren.govtholidays.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Loads the banner once the ads SDK has finished initialising.
 */
public final class ActivityHolder implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        activity.binding.adView.loadAd(new AdRequest(new AdRequest.Builder(16)));
    }
}
