/*
 * Lets the user type the reminder time instead of picking it. A long press creates a prefilled
 * text field, keeps it in input and shows a dialog whose Save button calls back into this same
 * object. onClick then parses that field, stores the time in owner's prefs and has MainActivity
 * reschedule, so onLongClick must run before onClick.
 */
package app.holidays;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.cyvaren.govtholidays.MainActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Long press on the settings' notification line: the time can be typed as HH:mm instead of picked.
 * Save stores hour and minute and schedules the reminders again.
 */
public final class InputDialogLongClickListener implements View.OnLongClickListener, DialogInterface.OnClickListener {
    public final SettingsFragment owner;
    /**
     * Replaced by a new field on every long press and read only by Save.
     */
    public EditText input;

    public InputDialogLongClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        input = new EditText(owner.requireContext());
        // With nothing stored, the defaults 7 and 0 show as 07:00.
        input.setText(String.format("%02d:%02d", owner.prefs.getInt("hour", 7), owner.prefs.getInt("minute", 0)));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner.requireContext());
        AlertController.AlertParams params = builder.params;
        params.title = "Notification time (HH:mm)";
        params.view = input;
        params.positiveText = "Save";
        params.positiveListener = this;
        params.negativeText = "Cancel";
        builder.create().show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] parts = input.getText().toString().trim().split(":");
        // "7:5" gives hour 7 and minute 5, and "25:00" fails the range check; text without a colon
        // makes parts[1] throw, which the catch below also handles.
        try {
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                throw new NumberFormatException();
            }
            owner.prefs.edit().putInt("hour", hour).putInt("minute", minute).apply();
            ((MainActivity) owner.requireActivity()).scheduleDailyReminders();
        } catch (RuntimeException e) {
            Toast.makeText(owner.requireContext(), "Type the time as HH:mm", Toast.LENGTH_SHORT).show();
        }
    }
}
