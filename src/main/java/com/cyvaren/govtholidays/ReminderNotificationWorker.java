/*
 * Shows a reminder notification for the note saved under the input key in the NotesPrefs
 * preferences, then reports success.
 */
package com.cyvaren.govtholidays;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.holidays.NotificationHelper;

public class ReminderNotificationWorker extends Worker {
    public ReminderNotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {
        // If no key was supplied this is null, and the title then reads "You have a reminder for
        // null".
        String key = getInputData().getString("key");
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("NotesPrefs", Context.MODE_PRIVATE);

        // Falls back to "Relax and Enjoy" when no note is stored under the key.
        String note = sharedPreferences.getString(key, "Relax and Enjoy");



        // Every reminder from this worker uses notification ID 2.
        NotificationHelper.showNotification(
                getApplicationContext(),
                "reminder_notification_channel", // Channel ID
                "Reminders", // Channel Name
                "Sends reminder notifications", // Channel Description
                "You have a reminder for " + key, // Notification Title
                note, // Notification Content
                "reminder",
                2 // Notification ID
        );

        return Result.success();
    }
}
