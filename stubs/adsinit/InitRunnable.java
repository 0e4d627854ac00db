package adsinit;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's background initialization runnable. Kind 0 (background pool)
 * and kind 1 (single executor) both initialise under the setting lock.
 */
public class InitRunnable implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;
    public final int kind;

    public InitRunnable(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (manager.settingLock) {
            manager.initializeOnCallingThread(context);
        }
    }
}
