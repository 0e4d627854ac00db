/*
 * Handles the settings screen's time and theme buttons. Kind 0 opens a 24-hour TimePickerDialog
 * with this object as its callback, so onTimeSet stores the picked time and has MainActivity
 * reschedule. Every other kind saves a themeID and passes a style to owner.setThemeAndRecreate,
 * and kinds outside 0 to 3 fall to the default branch.
 */
package app.holidays;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;

/**
 * Settings buttons. Kind 0 picks the notification time and schedules the reminders again; kinds 1
 * to 4 store themeID 1, 2, 3 and 0 and recreate the activity with that theme.
 */
public final class SettingsClickListener implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
    public final SettingsFragment owner;
    public final int kind;

    public SettingsClickListener(SettingsFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The picker opens at the stored time, or at 07:00 when none is stored; the final
                // true selects 24-hour display.
                new TimePickerDialog(owner.requireContext(), this, owner.prefs.getInt("hour", 7), owner.prefs.getInt("minute", 0), true).show();
                break;
            case 1:
                // The themeID numbers don't match the style names: 1 uses MyCustomTheme1, 2 uses
                // MyCustomTheme0, 3 uses MyCustomTheme2 and 0 uses MyCustomTheme.
                owner.prefs.edit().putInt("themeID", 1).apply();
                owner.setThemeAndRecreate(R.style.MyCustomTheme1);
                break;
            case 2:
                owner.prefs.edit().putInt("themeID", 2).apply();
                owner.setThemeAndRecreate(R.style.MyCustomTheme0);
                break;
            case 3:
                owner.prefs.edit().putInt("themeID", 3).apply();
                owner.setThemeAndRecreate(R.style.MyCustomTheme2);
                break;
            default:
                owner.prefs.edit().putInt("themeID", 0).apply();
                owner.setThemeAndRecreate(R.style.MyCustomTheme);
                break;
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        owner.prefs.edit().putInt("hour", hourOfDay).putInt("minute", minute).apply();
        ((MainActivity) owner.requireActivity()).scheduleDailyReminders();
    }
}
