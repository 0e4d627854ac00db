package app.holidays;

import android.widget.Toast;


import com.cyvaren.govtholidays.MainActivity;

/**
 * Runs on the UI thread when the calendar's holiday fetch failed (kind 15): the user is told to
 * reload, and the Reload chip is marked.
 */
public final class ReloadPrompt implements Runnable {
    public final Object helper;
    public final int kind;

    public ReloadPrompt(Object helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        CalendarFragment fragment = (CalendarFragment) ((NotificationHelper) helper).worker;
        Toast.makeText(fragment.requireContext(), "Click Reload", Toast.LENGTH_LONG).show();
        ((MainActivity) fragment.requireActivity()).updateChipBackground(true);
    }
}
