package com.cyvaren.govtholidays;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.holidays.NotificationHelper;

/**
 * Worker that starts fetching the day's quote from the zenquotes API through NotificationHelper.
 */
public class QuoteNotificationWorker extends Worker {

    public final Context context;

    public QuoteNotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public final Result doWork() {
        NotificationHelper helper = new NotificationHelper();

        // Fetch today's quote from the API
        helper.fetch("https://zenquotes.io/api/today", new NotificationHelper(new NotificationHelper(this, 3), 1));

        // Returns right after fetch is called; nothing here checks how the fetch turned out.
        return Result.success();
    }
}
