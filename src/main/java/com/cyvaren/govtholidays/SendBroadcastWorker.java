/*
 * Turns a scheduled work request into one notification, choosing its kind from the request's tag.
 * It reads key, daySpecifier, id and holidayDetails from the input data, logs them, picks a tag,
 * then either shows a notification on the reminder channel or, for alarmWorker, starts a quote
 * fetch. Every path returns success, including when there are no tags.
 */
package com.cyvaren.govtholidays;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Set;

import app.holidays.NotificationHelper;

public class SendBroadcastWorker extends Worker {
    public NotificationHelper notifier;
    public SendBroadcastWorker(Context context, WorkerParameters params){
        super(context, params);

    }

    @Override
    public final Result doWork() {
        getApplicationContext();
        // A new helper is made on each run, so nothing carries over between runs.
        notifier = new NotificationHelper(0);

        String key = getInputData().getString("key");
        String daySpecifier = getInputData().getString("daySpecifier");
        Object idValue = getInputData().mValues.get("id");
        int id;
        // Anything other than an Integer, including a missing id, becomes 0.
        if (idValue instanceof Integer) {
            id = (Integer) idValue;
        } else {
            id = 0;
        }
        String holidayDetails = getInputData().getString("holidayDetails");
         Set<String> tags = this.getTags();

        Log.d("TAG", "doWork: key: " + key + " daySpecifier: " + daySpecifier + " id: " + id + " holidayDetails: " + holidayDetails + " tags: " + tags);

        // The tag the request was given is used; the worker's class name, which the library adds
        // as a tag too, is passed over.
        if (!tags.isEmpty()) { // Check if the set is not empty
                // The loop leaves tag at the last tag in iteration order that differs from the
                // class name; if the class name is the only tag, it stays and the default case
                // runs. For example, tags {holiday, com.cyvaren.govtholidays.SendBroadcastWorker}
                // select holiday.
                String tag = tags.iterator().next();
                for (String each : tags) {
                    if (!each.equals(getClass().getName())) {
                        tag = each;
                    }
                }
                switch (tag) {
                    case "holiday":
                        notifier.showNotification(getApplicationContext(),"reminder_notification_channel", "Reminders", "Sends reminder notifications", "It's a holiday " + daySpecifier, holidayDetails, "holiday", id);
                        break;
                    case "restricted_holiday":
                        notifier.showNotification(getApplicationContext(),"reminder_notification_channel", "Reminders", "Sends reminder notifications", "It's a restricted holiday " + daySpecifier, holidayDetails, "restrictedHoliday", id);
                        break;

                    case "half_holiday":
                        notifier.showNotification(getApplicationContext(),"reminder_notification_channel", "Reminders", "Sends reminder notifications", "It's a half holiday " + daySpecifier, holidayDetails, "halfHoliday", id);
                        break;

                    case "alarmWorker":
                        // Fetch today's quote from the API
                        notifier.fetch("https://zenquotes.io/api/today", new NotificationHelper(new NotificationHelper(this, 4), 1));
                        break;

                    case "reminder":
                        // Same note lookup as ReminderNotificationWorker, but the title names
                        // daySpecifier, not the key.
                        String note = getApplicationContext().getSharedPreferences("NotesPrefs", Context.MODE_PRIVATE).getString(key, "Relax and Enjoy");
                        notifier.showNotification(getApplicationContext(),"reminder_notification_channel", "Reminders", "Sends reminder notifications", "You have a reminder for " + daySpecifier, note, "reminder", id);
                        break;
                    default:
                        // An unknown tag uses daySpecifier itself as the title.
                        notifier.showNotification(getApplicationContext(),"reminder_notification_channel", "Reminders", "Sends reminder notifications", daySpecifier, holidayDetails, "default", id);
                        break;
                }
                return Result.success();
        }
        // Reached only when the set of tags is empty; no notification is shown.
        return Result.success();
    }
}
