/*
 * Gathers the app's notification plumbing: holiday reminders scheduled through WorkManager,
 * posting notifications, choosing a themed context and picking a greeting. As an instance it is a
 * callback that switches on kind and casts worker to match. Kind 0 treats worker as a
 * CalendarFragment and moves results onto its UI thread. Kind 3 treats it as a
 * QuoteNotificationWorker. Other kinds treat it as a SendBroadcastWorker or a ReferralCallback,
 * depending on the method. A non-zero onSuccess parses a quote and forwards it to that callback's
 * onResult, which posts the notification. The constructor used must therefore match what each
 * method expects of worker.
 */
package app.holidays;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.QuoteNotificationWorker;
import com.cyvaren.govtholidays.R;
import com.cyvaren.govtholidays.SendBroadcastWorker;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

import app.work.HolidayTask;

public final class NotificationHelper implements ResultCallback, ReferralCallback, RemoteCall {
    public final int kind;
    /**
     * Holds a client, fragment, worker, callback or TelemetryData, depending on the constructor.
     * Each method casts it without checking its type.
     */
    public final Object worker;


    /**
     * This and the int form both fix kind to 2 with a fresh OkHttpClient. The mode argument is
     * ignored.
     */
    public NotificationHelper() {
        this.kind = 2;
        this.worker = new OkHttpClient();
    }

    public NotificationHelper(int mode) {
        this.kind = 2;
        this.worker = new OkHttpClient();
    }

    public NotificationHelper(Object worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    /**
     * Schedules two reminders for each holiday: 19:00 on the day before and 07:00 on the day
     * itself. Any time that has already passed is skipped. Keys must parse as yyyy-MM-dd, and a
     * null map schedules nothing.
     */
    public static void scheduleDailyNotifications(HashMap holidays, String tag, Context context) {
        if (holidays != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String key1;

            for (int index = 0; index < holidays.size(); index++) {
                try {

                    // The key set is turned into an array again for each index, so the map must
                    // not change during the loop. The index also goes into the unique work name
                    // and the input id, keeping entries under one tag apart.
                    key1 = holidays.keySet().toArray()[index].toString();
                    Date date = dateFormat.parse(key1);
                    Log.d("TAG", "buildWorkRequests: " + holidays.keySet().toArray()[index].toString());
                    if (date != null) {
                        // Day before event: 19:00 (7 PM)
                        Calendar dayBefore = Calendar.getInstance();
                        dayBefore.setTime(date);
                        dayBefore.add(Calendar.DATE, -1);  // Day before
                        dayBefore.set(Calendar.HOUR_OF_DAY, 19); // 7 PM
                        dayBefore.set(Calendar.MINUTE, 0);
                        dayBefore.set(Calendar.SECOND, 0);

                        // Calculate delay for day before
                        long delayToDayBefore = dayBefore.getTimeInMillis() - System.currentTimeMillis();

                        // Example: a key two days ahead gives a day-before time of tomorrow at
                        // 19:00 and a positive delay. A key for today gives a negative day-before
                        // delay, so only the 07:00 reminder can be queued, and only if 07:00 is
                        // still ahead.
                        if (delayToDayBefore > 0) {
                            String uniqueName = "reminder_day_before" + tag + index;
                            String daySpecifier = "tomorrow";
                            // Values are cast to String. A non-String value throws
                            // ClassCastException, which the ParseException catch below does not
                            // cover.
                            enqueueReminder(delayToDayBefore, uniqueName, key1, daySpecifier, (String) holidays.get(key1), index, tag, context);

                            Log.d("TAG", "scheduleDailyNotification: " + delayToDayBefore);
                        }

                        // Event day: 07:00 (7 AM)
                        Calendar eventDay = Calendar.getInstance();
                        eventDay.setTime(date);
                        eventDay.set(Calendar.HOUR_OF_DAY, 7);  // 7 AM
                        eventDay.set(Calendar.MINUTE, 0);
                        eventDay.set(Calendar.SECOND, 0);

                        // Calculate delay for event day
                        long delayToEventDay = eventDay.getTimeInMillis() - System.currentTimeMillis();

                        if (delayToEventDay > 0) {
                            String eventDayUniqueName = "reminder_today" + tag + index;
                            String daySpecifier = "today";
                            enqueueReminder(delayToEventDay, eventDayUniqueName, key1, daySpecifier, (String) holidays.get(key1),  index, tag, context);
                            Log.d("TAG", "scheduleDailyNotification: " + delayToEventDay);
                        }
                    }


                } catch (ParseException e) {
                    // A key that fails to parse only skips its own entry. The message is read and
                    // discarded, so nothing is logged.
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Creates the channel on Android O and later, then posts a notification. Tapping it restarts
     * MainActivity in a fresh task carrying the type and quote extras.
     */
    public static void showNotification(Context context, String CHANNEL_ID,
                                        String CHANNEL_NAME, String CHANNEL_DESC, String title, String get, String type, int notificationId) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating the channel on every post is allowed: for an id that already exists,
            // NotificationManager only updates its name and description.
            NotificationChannel notificationChannel = NotificationChannels.create(CHANNEL_NAME, CHANNEL_ID);

            notificationChannel.setDescription(CHANNEL_DESC);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("quote", get);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require a mutability flag on every PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with the same request
            // code, so using notificationId as the request code keeps ids 1 and 100 separate.
            pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.mNotification.icon = R.drawable.ic_notification;
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(get);
        // Priority 1 is NotificationCompat.PRIORITY_HIGH. It matters on devices before O; later
        // versions take importance from the channel.
        builder.mPriority = 1;
        builder.mContentIntent = pendingIntent;
        builder.setAutoCancel(true);

        NotificationManagerCompat managerCompat = new NotificationManagerCompat(context);
        Notification notification = builder.build();
        BaseBundle extras = notification.extras;

        // Notifications flagged for the side channel are handed to the side-channel service instead of being posted
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            NotificationManagerCompat.NotifyTask sideChannelTask = new NotificationManagerCompat.NotifyTask(context.getPackageName(), notificationId, notification);
            synchronized (NotificationManagerCompat.sLock) {
                if (NotificationManagerCompat.sSideChannelManager == null) {
                    NotificationManagerCompat.sSideChannelManager = new NotificationManagerCompat.SideChannelManager(context.getApplicationContext());
                }
                NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, sideChannelTask).sendToTarget();
            }
            // After a side-channel hand-off, any copy already posted under this id is cancelled.
            managerCompat.mNotificationManager.cancel(null, notificationId);
        } else {
            managerCompat.mNotificationManager.notify(null, notificationId, notification);
        }
    }

    /**
     * Packs key, id, daySpecifier and the holiday text as input data for a one-time
     * SendBroadcastWorker run after delay milliseconds. The request is tagged with type and
     * enqueued as unique work named uniqueName.
     */
    public static void enqueueReminder(long delay, String uniqueName, String key, String daySpecifier, String holiday, int id, String type, Context context) {
        Log.d("TAG", "setWorkRequest: " + key + " " + holiday);
        HashMap<String, Object> data = new HashMap<>();
        data.put("key", key);
        data.put("id", id);
        data.put("daySpecifier", daySpecifier);
        data.put("holidayDetails", holiday);

        // Build input data
        Data inputData = new Data(data);
        Data.toByteArrayInternal(inputData);

        // Create the work request
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SendBroadcastWorker.class);
        ((LinkedHashSet) requestBuilder.tags).add(type);
        requestBuilder.workSpec.input = inputData;
        OneTimeWorkRequest reminderWork = ((OneTimeWorkRequest.Builder) requestBuilder.setInitialDelay(delay, TimeUnit.MILLISECONDS)).build();

        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);

        // Enqueue the work request with the unique work name
        List requests = Collections.singletonList(reminderWork);
        // The same unique name recurs for the same tag and index. Rescheduling therefore meets
        // work already queued under that name, and the policy argument 1 decides the outcome.
        new WorkContinuationImpl(workManager, uniqueName, 1, requests).enqueue();
    }

    /**
     * Maps themeID 0, 1, 2 and 3 to MyCustomTheme, MyCustomTheme1, MyCustomTheme0 and
     * MyCustomTheme2, applying the same style to the fragment's own context. Any other value wraps
     * the context with MyCustomTheme0 and leaves the fragment's theme alone. requireContext throws
     * if the fragment is not attached.
     */
    public static ContextThemeWrapper themedContext(Context context, SharedPreferences sharedPreference, androidx.fragment.app.Fragment fragment) {
        ContextThemeWrapper newContext = null;
        if (sharedPreference.getInt("themeID", 0) == 0) {
            newContext = new ContextThemeWrapper(context, R.style.MyCustomTheme);

            fragment.requireContext().setTheme(R.style.MyCustomTheme);
        } else {
            if (sharedPreference.getInt("themeID", 0) == 1) {
                newContext = new ContextThemeWrapper(context, R.style.MyCustomTheme1);

                fragment.requireContext().setTheme(R.style.MyCustomTheme1);
            } else {
                if (sharedPreference.getInt("themeID", 0) == 2) {
                    newContext = new ContextThemeWrapper(context, R.style.MyCustomTheme0);

                    fragment.requireContext().setTheme(R.style.MyCustomTheme0);
                } else if (sharedPreference.getInt("themeID", 0) == 3) {
                    newContext = new ContextThemeWrapper(context, R.style.MyCustomTheme2);

                    fragment.requireContext().setTheme(R.style.MyCustomTheme2);
                }
            }
        }
        if (newContext == null) {

            newContext = new ContextThemeWrapper(context, R.style.MyCustomTheme0);


        }

        return newContext;
    }

    public static String randomGreeting() {
        // Array of greeting messages
        String[] morningGeneralGreetings = {
                "Good morning!", "Rise and shine!", "Top of the morning to you!",
                "Good day to you!", "Wishing you the best for the day ahead!",
                "Isn’t it a beautiful day today?", "Hope you have a wonderful day!",
                "Wakey, wakey, eggs and bakey!", "wakey wakey, sleepy head!",
                "What a pleasant morning we’re having",
                "Howdy", "Hey there"
        };
        String[] generalGreetings = {
                "Hello!", "Hi there!", "Greetings!", "Hey!", "How's it going?",
                "Nice to see you!", "What's cookin'?", "Yo!", "Bonjour!",
                "Hola!", "Good to see you!", "Hey, friend!", "Greetings and salutations",
                "Greetings and salutations", "Hiya!",
                "What’s the buzz?", "Hola, amigo!", "Hey, stranger!",
                "Well, hello there!", "Aloha!"
        };

        // Array to store the final greeting message
        String[] morning = morningGeneralGreetings;

        // Get the current time
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        // Morning greetings only between 3 AM and 9 AM
        if (hourOfDay >= 3 && hourOfDay < 9) {
            System.out.println("Current time is between 3:00 AM and 9:00 AM.");
        } else {
            System.out.println("Current time is outside the specified range.");
            morning = generalGreetings;
        }

        // Select a random greeting from the array
        Random random = new Random();
        // nextInt(length) yields 0 through length - 1, so any entry of the chosen array can be
        // returned.
        return morning[random.nextInt(morning.length)];
    }

    /**
     * Takes no action for any kind.
     */
    @Override
    public void onStart() {
        switch (this.kind) {
            case 2:
                break;
        }
    }

    @Override
    public void onResult(String quote) {
        switch (this.kind) {

            // Kind 3 posts with id 1 using the QuoteNotificationWorker's context, and every other
            // kind posts with id 100. Each source therefore replaces only its own notification.
            case 3: {
                showNotification(((QuoteNotificationWorker) this.worker).context, "daily_notification_channel", "Quote of the day", "Sends quote of the day", randomGreeting(), quote, "quoteNotification", 1);
            }
            break;
            default: {
                SendBroadcastWorker sendBroadcastWorker = (SendBroadcastWorker) this.worker;
                showNotification(sendBroadcastWorker.getApplicationContext(), "daily_notification_channel", "Quote of the day", "Sends quote of the day", sendBroadcastWorker.notifier.randomGreeting(), quote, "quoteNotification", 100);
            }
            break;
        }
    }


    @Override
    public void accept(Object remoteClient, Object completionSource) {
        // Writes the interface token, then a presence flag of 0 or 1, followed by the
        // TelemetryData when present. The parcel is sent with transaction code 1, flag 1 and no
        // reply parcel. It is recycled in finally even if the send throws, and the
        // completion-source call is reached only after a successful send.
        try {
            BaseGmsClient client = (x1.c_2) remoteClient;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;

            H1.a_2 telemetryService = (x1.a_2) client.getService();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(telemetryService.n);
            TelemetryData telemetryData = (TelemetryData) this.worker;
            if (telemetryData == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                telemetryData.writeToParcel(data, 0);
            }

            try {
                telemetryService.m.transact(1, data, (Parcel) null, 1);
            } finally {
                data.recycle();
            }

            taskCompletionSource.a.e(null);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves through rethrow unchanged, so callers see the
            // original exception type.
            throw rethrow(th);
        }
    }


    @Override
    public void onSuccess(String result) {
        switch (this.kind) {
            // Kind 0 hands the body to a HolidayTask on the UI thread only while the fragment is
            // added and attached. A response that arrives after the fragment is gone is dropped.
            case 0:
                CalendarFragment fragment = (CalendarFragment) this.worker;

                if (fragment.isAdded() && fragment.getActivity() != null) {
                    fragment.requireActivity().runOnUiThread(new HolidayTask(this, 9, result));
                }

                break;
            default:
                ReferralCallback referralCallback = (ReferralCallback) this.worker;

                try {
                    // Expects a JSON array whose first object has string fields q and a, forwarded
                    // as the quote, a newline, "- " and the author. Any parse or lookup failure
                    // calls onStart instead.
                    JSONArray responseArray = new JSONArray(result);
                    JSONObject responseObject = responseArray.getJSONObject(0);
                    String quote = responseObject.getString("q");
                    String author = responseObject.getString("a");
                    referralCallback.onResult(quote + "\n" + "- " + author);
                } catch (Exception e) {

                    referralCallback.onStart();

                }
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (this.kind) {
            // Kind 0 posts a ReloadPrompt under the same attachment check. Every other kind calls
            // onStart on the callback.
            case 0:
                CalendarFragment fragment = (CalendarFragment) this.worker;

                if (fragment.isAdded() && fragment.getActivity() != null) {
                    fragment.requireActivity().runOnUiThread(new ReloadPrompt(this, 15));
                }
                break;
            default:

                ReferralCallback referralCallback = (ReferralCallback) this.worker;
                referralCallback.onStart();
        }
    }

    public void fetch(String url, ResultCallback callback) {

        // Starts a new thread on every call and returns at once. FetchTask receives this helper,
        // the url and the callback.
        Thread thread = new Thread(new FetchTask(this, url, callback, 3));
        thread.start();
    }

    // Rethrows any throwable from the binder call without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time. The
        // RuntimeException return type exists only so callers can write throw rethrow(th).
        throw (T) thrown;
    }
}
