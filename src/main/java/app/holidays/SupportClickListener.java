/*
 * Serves two buttons, chosen by kind. Kind 4 starts an email intent with a Feedback subject. Every
 * other kind treats owner as a SettingsFragment and enqueues a daily QuoteNotificationWorker
 * request whose first run falls at the stored time. It then enqueues one one-time
 * ReminderNotificationWorker request for each NotesPrefs key dated today or later, and finally
 * shows a toast.
 */
package app.holidays;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.work.impl.WorkManagerImpl;

import com.cyvaren.govtholidays.QuoteNotificationWorker;
import com.cyvaren.govtholidays.ReminderNotificationWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Data;
import androidx.work.WorkRequest;

/**
 * Click handler of two support buttons. Kind 4 (Help's button) writes feedback by email.
 * Kind 5 ("Fix notification") schedules the notifications through the workers that post them
 * directly: the daily quote at the stored hour and minute, and each note from today on at 07:00 on
 * its day.
 */
public final class SupportClickListener implements View.OnClickListener {
    /**
     * Read only by the rescheduling branch, which casts it to SettingsFragment.
     */
    public final Object owner;
    public final int kind;

    public SupportClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 4:
                v.getContext().startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, "Feedback"));
                break;
            default:
                Context context = ((SettingsFragment) owner).requireContext();
                SharedPreferences prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
                Calendar at = Calendar.getInstance();
                // Finds the next run: today at the stored hour and minute (07:00 by default),
                // pushed a day ahead if that time has passed. For example, at 09:30 with 07:00
                // stored it becomes tomorrow at 07:00, a delay of 21.5 hours.
                at.set(Calendar.HOUR_OF_DAY, prefs.getInt("hour", 7));
                at.set(Calendar.MINUTE, prefs.getInt("minute", 0));
                at.set(Calendar.SECOND, 0);
                if (at.getTimeInMillis() < System.currentTimeMillis()) {
                    at.add(Calendar.DAY_OF_MONTH, 1);
                }
                WorkRequest.Builder quote = new PeriodicWorkRequest.Builder(QuoteNotificationWorker.class);
                // Interval and flex are both one day and are written straight into the work spec;
                // the initial delay computed above sets the first run.
                quote.workSpec.intervalDuration = TimeUnit.DAYS.toMillis(1);
                quote.workSpec.flexDuration = TimeUnit.DAYS.toMillis(1);
                quote.setInitialDelay(at.getTimeInMillis() - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                new WorkContinuationImpl(manager, "alarmWorker", 1, Collections.singletonList(quote.build())).enqueue();

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String today = format.format(Calendar.getInstance().getTime());
                // Note keys are sorted as yyyy-MM-dd text, which is date order, and compared with
                // today in the same form, so keys before today are skipped.
                List<String> dates = new ArrayList<>(context.getSharedPreferences("NotesPrefs", Context.MODE_PRIVATE).getAll().keySet());
                Collections.sort(dates);
                int i = 0;
                for (String date : dates) {
                    try {
                        if (date.compareTo(today) >= 0) {
                            Calendar day = Calendar.getInstance();
                            day.setTime(format.parse(date));
                            // Each note fires at 07:00 on its day. A day whose 07:00 has already
                            // passed gets delay 0 through Math.max, so today's notes post at once.
                            day.set(Calendar.HOUR_OF_DAY, 7);
                            HashMap<String, Object> input = new HashMap<>();
                            input.put("key", date);
                            WorkRequest.Builder note = new OneTimeWorkRequest.Builder(ReminderNotificationWorker.class);
                            note.workSpec.input = new Data(input);
                            note.setInitialDelay(Math.max(0, day.getTimeInMillis() - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                            // The names reminder_today0, reminder_today1 and so on follow the
                            // order of the matching dates, because i counts only dates that got a
                            // request.
                            new WorkContinuationImpl(manager, "reminder_today" + i++, 1, Collections.singletonList(note.build())).enqueue();
                        }
                    } catch (ParseException e) {
                        // Keys that are not dates hold no note reminder.
                    }
                }
                Toast.makeText(context, "Notifications rescheduled", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
