/*
 * Dispatches clicks from MainActivity's controls on the kind given at construction, and each
 * branch calls into the activity or its fragment manager. Kind 2 counts on showFragment returning
 * false when it did not open a new calendar, and then adjusts the calendar already shown. Kind 6
 * wipes cached data before it adds a fresh calendar. Any kind other than 0 to 6 falls to the
 * premium status toast.
 */
package app.holidays;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;

import dialogs.CodeDialog;

import java.util.Calendar;

/**
 * Click handler for MainActivity's own controls; the kind picks the control: 0 EULA decline,
 * 1 snackbar "Grant", 2 toolbar, 3 quote row, 4 action button, 5 share chip, 6 reload chip,
 * 7 premium chip.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainMenuClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.requestNotificationPermission();
                break;
            case 2:
                // Today's month: a calendar already showing is moved there, otherwise a new one opens.
                if (!activity.showFragment(new CalendarFragment(), "CalendarFragment")) {
                    // Relies on a fragment with this tag being present whenever showFragment
                    // returned false.
                    CalendarFragment shown = (CalendarFragment) activity.fragmentManager.findFragmentByTag("CalendarFragment");
                    // With newCalView on (true by default), the month view is rebuilt from a fresh
                    // Calendar, which holds the current time. Otherwise the list scrolls to the
                    // index that findMonthIndex picks from days.
                    if (shown.prefs.getBoolean("newCalView", true)) {
                        shown.calendar = Calendar.getInstance();
                        shown.refreshCalendar();
                    } else {
                        shown.recyclerView.scrollToPosition(CalendarFragment.findMonthIndex(shown.days));
                    }
                }
                break;
            case 3:
                MainActivity.showQuotePopup(v, activity.quoteText);
                break;
            case 4:
                new CodeDialog(activity).show();
                break;
            case 5:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "Use my code " + activity.prefs.getString("UUID", "")
                                + " in the holiday calendar app and we both get 48 hours of Premium.");
                activity.startActivity(Intent.createChooser(share, "Share your code"));
                break;
            case 6:
                // Forgets the cached table and the HTTP cache, then loads it into a fresh calendar.
                activity.getSharedPreferences("MyAppPrefs", MainActivity.MODE_PRIVATE).edit().remove("jsonData").apply();
                MainActivity.deleteRecursively(activity.getCacheDir());
                // The transaction is built by hand, and commitInternal(false) commits it.
                BackStackRecord transaction = new BackStackRecord(activity.fragmentManager);
                transaction.doAddOp(R.id.fragmentContainer, new CalendarFragment(), "CalendarFragment", 2);
                transaction.commitInternal(false);
                break;
            default:
                String expiry = activity.prefs.getString("premiumExpiry", null);
                // The remaining time appears only when premium is true and an expiry string is
                // stored. If either is missing, the no-premium text is shown instead.
                Toast.makeText(activity, activity.prefs.getBoolean("premium", false) && expiry != null
                        ? MainActivity.formatPremiumRemaining(expiry) : "You have no premium.", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
