package app.holidays;

import androidx.fragment.app.FragmentManager;

import com.cyvaren.govtholidays.MainActivity;

/**
 * MainActivity's back-stack listener: when the back stack changes, the tabs are shown or hidden
 * again as the settings say.
 */
public final class ActivityRef implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    public ActivityRef(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        activity.updateHistoryTab();
        activity.updateHoroscopeTab();
    }
}
