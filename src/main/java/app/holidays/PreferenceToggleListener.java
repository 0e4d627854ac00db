package app.holidays;

import android.widget.CompoundButton;

import com.cyvaren.govtholidays.MainActivity;

/**
 * Settings checkboxes. The kind picks the "app_prefs" key; where MainActivity shows that setting,
 * it is updated at once. The calendar reads newCalView and assameseDates when it next draws.
 */
public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final String[] KEYS = {"hideHistoryTab", "hideHoroscope", "quotevisibility", "newCalView",
            "assameseDates", "cardbg", "chipGroupVisibility"};
    public final SettingsFragment owner;
    public final int kind;

    public PreferenceToggleListener(SettingsFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        owner.prefs.edit().putBoolean(KEYS[kind], isChecked).apply();
        MainActivity activity = (MainActivity) owner.requireActivity();
        switch (kind) {
            case 0:
                activity.updateHistoryTab();
                break;
            case 1:
                activity.updateHoroscopeTab();
                break;
            case 2:
            case 5:
                activity.updateQuoteVisibility();
                break;
            case 6:
                activity.updateChipGroupVisibility();
                break;
        }
    }
}
