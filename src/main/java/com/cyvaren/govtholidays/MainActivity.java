/*
 * Runs the app's main screen: onCreate picks a theme from stored preferences, binds the layout
 * views, sets up system bars, the toolbar and the first fragment, then starts background threads,
 * the consent, rating and permission prompts, and the ads setup. Reminders are reached through
 * requestNotificationPermission, either at once or after onRequestPermissionsResult reports a
 * grant, and they queue a daily periodic WorkManager job plus one-shot jobs for dated notes. The
 * prefs and binding fields, set early in onCreate, are shared by the helpers that turn stored
 * flags into view visibility. The menuCreated and notificationsAllowed fields hide the
 * notification menu item whichever of menu creation and scheduling happens first.
 */
package com.cyvaren.govtholidays;

import actions.ViewActions;

import ads.AdsLog;
import ads.ThreadPools;

import adsinit.AdsFlagRegistry;
import adsinit.AdsSettingManager;
import adsinit.InitRunnable;
import adsinit.InitStatusListener;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.DetectDarkMode;
import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeApi23;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeImpl;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.cyvaren.govtholidays.databinding.ActivityMainBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.Ha;
import com.google.android.gms.internal.ads.W7;
import com.google.android.gms.internal.ads.w7;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.color.DynamicColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.material.textview.MaterialTextView;

import app.holidays.ActivityHolder;
import app.holidays.ActivityRef;
import app.holidays.CalendarFragment;
import holidays.DialogButtonListener;
import app.holidays.DismissDialogListener;
import app.holidays.InterstitialLoadCallback;
import app.holidays.MainMenuClickListener;
import app.holidays.NotificationHelper;
import app.holidays.RewardAdListener;
import app.holidays.ShareDialogClickListener;
import app.holidays.StringJoins;
import app.holidays.SupabaseRpcTask;
import holidays.UserSyncTask;

import kotlin.jvm.functions.Function1;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import insets.InsetsHandler;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.work.HolidayTask;

public class MainActivity extends AppCompatActivity {
    /**
     * Preferences file "app_prefs", opened first thing in onCreate; the visibility helpers and the
     * daily reminder time read it, so none of them may run before onCreate.
     */
    public SharedPreferences prefs;
    public int launchCount = 0;
    public static final int MAX_DAILY_LIMIT = 0;
    /**
     * Cleared by scheduleDailyReminders when it runs before the options menu exists;
     * onCreateOptionsMenu then hides the notification item as it builds the menu.
     */
    public boolean notificationsAllowed = true;
    /**
     * Set once onCreateOptionsMenu has run; until then notificationMenuItem is null, so this flag
     * must be checked before touching the item.
     */
    public boolean menuCreated = false;
    public MenuItem notificationMenuItem;
    /**
     * Support fragment manager, assigned in onCreate before the first showFragment call, which
     * dereferences it.
     */
    public FragmentManager fragmentManager;

    /**
     * Depth-first delete: each directory's children are removed before the directory itself,
     * because File.delete only removes an empty directory. requireNonNull turns a null listFiles
     * result, as from an I/O error, into a NullPointerException. Plain files and missing paths go
     * straight to the delete call.
     */
    public static void deleteRecursively(File folder) {
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            Objects.requireNonNull(files);
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        folder.delete();
    }
    /**
     * Queues the daily job and the per-note reminders, then hides the permission menu item. Called
     * from requestNotificationPermission when no request is needed and from
     * onRequestPermissionsResult on a grant.
     */
    public final void scheduleDailyReminders() {
        int hour = prefs.getInt("hour", 7);  // Default hour is 7 AM
        int minute = prefs.getInt("minute", 0);

        long currentTime = System.currentTimeMillis();

        // Today's date with the stored hour and minute and zero seconds; milliseconds keep their
        // current value. Example: at 09:30 with the default 07:00 the difference is -2.5 hours, so
        // the check below adds a day and the first run lands at 07:00 tomorrow, 21.5 hours ahead.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        long triggerTime = calendar.getTimeInMillis() - currentTime;

        // A time already passed today moves to tomorrow; a time later today is kept, so 07:00 read
        // at 05:00 gives a 2-hour delay.
        if (triggerTime < 0) {
            triggerTime += AlarmManager.INTERVAL_DAY;
        }

        // Daily periodic work; interval and flex are clamped to the allowed minimums
        TimeUnit repeatIntervalUnit = TimeUnit.DAYS;
        // Periodic request for SendBroadcastWorker; the builder's workSpec is edited directly
        // below rather than through builder setters.
        WorkRequest.Builder taskBuilder = new PeriodicWorkRequest.Builder(SendBroadcastWorker.class);
        WorkSpec workSpec = taskBuilder.workSpec;
        // Despite its name this starts as the one-day repeat interval, 86,400,000 ms, and ends up
        // as both the interval and the flex window.
        long flexMillis = repeatIntervalUnit.toMillis(1L);
        String logTag = WorkSpec.TAG;
        if (flexMillis < 900000L) {
            Logger.get().warning(logTag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        // With one day far above the 900,000 ms floor, none of the warnings fire: the interval
        // stays 86,400,000 and the flex equals it, so each run may happen anywhere within its
        // full-day window.
        long intervalMillis;
        if (flexMillis < 900000L) {
            intervalMillis = 900000L;
        } else {
            intervalMillis = flexMillis;
        }
        if (flexMillis < 900000L) {
            flexMillis = 900000L;
        }
        if (intervalMillis < 900000L) {
            Logger.get().warning(logTag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        workSpec.intervalDuration = intervalMillis < 900000L ? 900000L : intervalMillis;
        if (flexMillis < 300000L) {
            Logger.get().warning(logTag, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (flexMillis > workSpec.intervalDuration) {
            Logger.get().warning(logTag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
        }
        // Flex is clamped into the range from 300,000 to the interval; an interval under 300,000
        // would leave that range empty, hence the exception, which cannot be reached once the
        // interval has been raised to at least 900,000.
        long maxFlexMillis = workSpec.intervalDuration;
        if (300000L > maxFlexMillis) {
            String message = "Cannot coerce value to an empty range: maximum " + maxFlexMillis + " is less than minimum 300000.";
            throw new IllegalArgumentException(message);
        }
        if (flexMillis < 300000L) {
            flexMillis = 300000L;
        } else if (flexMillis > maxFlexMillis) {
            flexMillis = maxFlexMillis;
        }
        workSpec.flexDuration = flexMillis;
        ((LinkedHashSet) taskBuilder.tags).add("alarmWorker");
        // The "alarmWorker" tag added just above marks the job; the initial delay lines the first
        // run up with the chosen clock time, and later runs follow the one-day period.
        PeriodicWorkRequest task = ((PeriodicWorkRequest.Builder) taskBuilder.setInitialDelay(triggerTime, TimeUnit.MILLISECONDS)).build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this);
        // Enqueued as unique work under the name "alarmWorker" with existing-work code 1, which
        // decides what happens to a job already queued under that name.
        new WorkContinuationImpl(workManager, "alarmWorker", 1, Collections.singletonList(task)).enqueue();
        // A separate preferences file whose keys are note dates; this local hides the prefs field
        // for the rest of the method.
        SharedPreferences prefs = getSharedPreferences("NotesPrefs", Context.MODE_PRIVATE);
        Map<String, ?> allPrefs = prefs.getAll();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Get current date in "yyyy-MM-dd" format
        String todayDate = sdf.format(new Date());

        // Filter dates that are today or later
        List<String> notesDates = allPrefs.keySet().stream()
                .filter(key -> {
                    // Keeps keys that parse as yyyy-MM-dd and fall on or after today's midnight;
                    // today is formatted and parsed back so both sides are midnight values. Keys
                    // that fail to parse are dropped, while the parser reads only a leading date
                    // and its default lenient mode rolls out-of-range fields over, so such keys
                    // can still pass.
                    try {
                        Date noteDate = sdf.parse(key);
                        return !noteDate.before(sdf.parse(todayDate)); // Include today's date
                    } catch (ParseException e) {
                        return false; // Skip invalid date formats
                    }
                })
                .sorted() // Sort in ascending order
                .collect(Collectors.toList());

        // No dates left: nothing to schedule
        if (notesDates.isEmpty()) {
            notesDates = null;
        }
        if (notesDates != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Index i in the sorted list becomes the id and the suffix of each unique work name,
            // so names follow list position: once an earlier date passes, later notes move to
            // lower indices on the next run.
            for (int i = 0; i < notesDates.size(); i++) {
                try {
                    Date noteDate = dateFormat.parse(notesDates.get(i));
                    if (noteDate == null)
                        continue;

                    // Reminder one day before at 7 PM
                    Calendar reminderBefore = Calendar.getInstance();
                    reminderBefore.setTime(noteDate);
                    reminderBefore.add(Calendar.DAY_OF_MONTH, -1); // Subtract one day
                    reminderBefore.set(Calendar.HOUR_OF_DAY, 19);  // 7 PM
                    reminderBefore.set(Calendar.MINUTE, 0);
                    reminderBefore.set(Calendar.SECOND, 0);

                    // Delay from now to 19:00 on the evening before; zero or less means that
                    // moment is past and no day-before reminder is queued. Example: a note dated
                    // tomorrow checked at 20:00 today is skipped, while at 18:00 it gets a
                    // one-hour delay.
                    long reminderBeforeTime = reminderBefore.getTimeInMillis() - System.currentTimeMillis();
                    if (reminderBeforeTime > 0) {
                        // The earliest note gets work name "reminder_day_before0"; the date key
                        // and "tomorrow" travel in the work input.
                        scheduleReminder(reminderBeforeTime, "reminder_day_before" + i, notesDates.get(i), "tomorrow", i);
                    }

                    // Reminder on the day at 7 AM
                    Calendar reminderOnDay = Calendar.getInstance();
                    reminderOnDay.setTime(noteDate);
                    reminderOnDay.set(Calendar.HOUR_OF_DAY, 7);
                    reminderOnDay.set(Calendar.MINUTE, 0);
                    reminderOnDay.set(Calendar.SECOND, 0);

                    // Same check for 07:00 on the note's own date; a note dated today seen after
                    // 07:00 gets no reminder at all, since its evening-before time has passed as
                    // well.
                    long reminderOnDayTime = reminderOnDay.getTimeInMillis() - System.currentTimeMillis();
                    if (reminderOnDayTime > 0) {
                        scheduleReminder(reminderOnDayTime, "reminder_today" + i, notesDates.get(i), "today", i);
                    }
                } catch (ParseException e) {
                    e.getMessage();
                }
            }
        }
        // Scheduling means no permission prompt is needed, so the notification item is hidden now
        // if the menu exists, or by onCreateOptionsMenu later through the flag.
        if (menuCreated) {
            notificationMenuItem.setVisible(false);
        } else {
            notificationsAllowed = false;
        }
    }
    /**
     * Queues one SendBroadcastWorker run after delay milliseconds, carrying the note date under
     * "key", the index under "id" and "today" or "tomorrow" under "daySpecifier". Each run is
     * unique work named workTag with existing-work code 1, and all such runs share the "reminder"
     * tag.
     */
    public final void scheduleReminder(long delay, String workTag, String date, String daySpecifier, int id) {
        Map<String, Object> data = new HashMap<>();
        data.put("key", date);
        data.put("id", id);
        data.put("daySpecifier", daySpecifier); // "tomorrow" or "today"

        // Data is built straight from the map, so its values must be types Data supports; here
        // they are String and Integer.
        Data inputData = new Data(data);
        Data.toByteArrayInternal(inputData);
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SendBroadcastWorker.class);
        ((LinkedHashSet) requestBuilder.tags).add("reminder");
        // Input is written onto the workSpec field that setInputData would fill.
        requestBuilder.workSpec.input = inputData;
        OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder) requestBuilder.setInitialDelay(delay, TimeUnit.MILLISECONDS)).build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this);
        List requests = Collections.singletonList(request);
        new WorkContinuationImpl(workManager, workTag, 1, requests).enqueue();
    }
    /**
     * Parses the expiry as epoch milliseconds, so a null or non-numeric string throws
     * NumberFormatException. toHours truncates toward zero: 90 minutes left gives 1, 59 minutes
     * gives 0, and an expiry 90 minutes past gives -1.
     */
    public static String formatPremiumRemaining(String expiryTimestampStr) {
        long expiryTimeStamp = Long.parseLong(expiryTimestampStr);
        long currentTime = Calendar.getInstance().getTimeInMillis();

        long remainingTimeMillis = expiryTimeStamp - currentTime;
        long totalHours = TimeUnit.MILLISECONDS.toHours(remainingTimeMillis);

        return "You have " + totalHours + " premium hours remaining.";
    }
    /**
     * Shows dynamicQuote in a dialog built from quote_dialog over a RandomGradientView background.
     * The content view and icon are written onto the dialog's AlertController after create() and
     * before show(), so they are in place when the dialog lays out its views. Only the passed
     * view's context is used.
     */
    public static void showQuotePopup(View parentView,  String dynamicQuote) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(parentView.getContext()).create();
            LayoutInflater inflater = LayoutInflater.from(parentView.getContext());
            // Inflated with no parent, so layout attributes on the root element of quote_dialog
            // are not applied at inflation.
            View dialogView = inflater.inflate(R.layout.quote_dialog, null);

            TextView quoteTextView = (MaterialTextView) dialogView.findViewById(R.id.quoteTextView);
            RandomGradientView gradientBackground = (RandomGradientView) dialogView.findViewById(R.id.gradientBackground);

            quoteTextView.setText(dynamicQuote);
            gradientBackground.setOnClickListener(new ViewActions(dialogView, 7));

            gradientBackground.randomizeColors();
            gradientBackground.initBackground();
            gradientBackground.invalidate();

            AlertController alert = dialog.mAlert;
            // viewLayoutResId 0 makes the controller use the view object rather than a layout id,
            // and viewSpacingSpecified false keeps its default spacing around the view.
            alert.view = dialogView;
            alert.viewLayoutResId = 0;
            alert.viewSpacingSpecified = false;
            alert.icon = null;
            alert.iconId = R.drawable.ads_demo;

            // iconView only exists once the dialog has built its views; while it is null, the
            // stored iconId is what the title area picks up later.
            if (alert.iconView != null) {
                alert.iconView.setVisibility(View.VISIBLE);
                alert.iconView.setImageResource(alert.iconId);
            }

            dialog.show();
    }
    /**
     * Shows the bottom-navigation item R.id.resources unless "hideHoroscope" is true; a missing
     * key counts as false, so the tab shows by default. Needs binding, so it only works after
     * onCreate's binding step.
     */
    public final void updateHoroscopeTab() {
        if (prefs.getBoolean("hideHoroscope", false)) {
            binding.bottomNavigation.getMenu().findItem(R.id.resources).setVisible(false);
        } else {
            binding.bottomNavigation.getMenu().findItem(R.id.resources).setVisible(true);
        }
    }
    /**
     * Returns false and changes nothing on screen when a fragment with this tag is already added
     * and visible; otherwise puts the given fragment into fragmentContainer under the tag and
     * returns true. Both paths commit through commitInternal(false), the path commit() takes, so a
     * call after state has been saved throws.
     */
    public final boolean showFragment(Fragment fragment, String tag) {
        Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
        BackStackRecord transaction = new BackStackRecord(fragmentManager);

        // Fade in on entry and fade out on exit; pop animations are zero, so back-stack pops run
        // without them.
        transaction.mEnterAnim = android.R.anim.fade_in;
        transaction.mExitAnim = android.R.anim.fade_out;
        transaction.mPopEnterAnim = 0;
        transaction.mPopExitAnim = 0;

        // A tagged fragment that is added but hidden, or not added, does not count, so the new
        // instance still goes in under the same tag.
        if (existingFragment != null && existingFragment.isAdded() && existingFragment.isVisible()) {
            transaction.commitInternal(false);
            return false;
        }

        // Op code 2 is handed to doAddOp with the container and tag; the tag is what the lookup
        // above finds next time.
        transaction.doAddOp(R.id.fragmentContainer, fragment, tag, 2);
        transaction.commitInternal(false);
        return true;
    }
    /**
     * Both keys default to true. With "quotevisibility" on, the card shows and, only when "cardbg"
     * is false, gets the gradient_smooth background; a true "cardbg" leaves the current
     * background, so turning it back on does not undo a gradient set earlier in the same activity
     * instance. Off uses GONE, so the card takes no layout space.
     */
    public final void updateQuoteVisibility() {
        if (prefs.getBoolean("quotevisibility",true)) {
            if (!prefs.getBoolean("cardbg",true)) {
                binding.quoteCard.setBackgroundResource(R.drawable.gradient_smooth);
            }
            binding.quoteCard.setVisibility(View.VISIBLE);
        } else {
            binding.quoteCard.setVisibility(View.GONE);
        }
    }
    /**
     * Set in onCreate only after every view lookup succeeds; all the view helpers dereference it.
     */
    public ActivityMainBinding binding;
    public int hour = 7;
    public int minute = 0;
    public String selectedDate = "";
    public OkHttpClient httpClient;
    public String quoteText = "";

    /**
     * Asks for POST_NOTIFICATIONS only on API 33 and up when it is not yet granted; the answer
     * arrives in onRequestPermissionsResult under request code 1. Below API 33, where this
     * permission is not requested at runtime, or when it is already granted, reminders are
     * scheduled at once.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33
                && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
            HashSet<Integer> skippedIndices = new HashSet<>();
            int index = 0;
            for (int i = 0; i < permissions.length; i++) {
                // Empty entries are rejected before anything is requested, with the whole array
                // listed in the message.
                if (TextUtils.isEmpty(permissions[i])) {
                    throw new IllegalArgumentException(StringJoins.append(new StringBuilder("Permission request for permissions "),
                            Arrays.toString(permissions), " must not contain null or empty values"));
                }
                if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                    skippedIndices.add(i);
                }
            }
            int skippedCount = skippedIndices.size();
            String[] remainingPermissions = skippedCount > 0 ? new String[permissions.length - skippedCount] : permissions;
            if (skippedCount > 0) {
                if (skippedCount == permissions.length) {
                    return;
                }
                int target = 0;
                for (; index < permissions.length; index++) {
                    if (!skippedIndices.contains(index)) {
                        remainingPermissions[target] = permissions[index];
                        target++;
                    }
                }
            }
            boolean validatesRequestCode = this instanceof ActivityCompat.RequestPermissionsRequestCodeValidator;
            // Request code 1 must match the check in onRequestPermissionsResult; the system shows
            // the prompt and calls back later, so nothing is scheduled on this path yet.
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            scheduleDailyReminders();
        }
    }

    /**
     * Order matters: the theme is chosen before inflation and before super.onCreate so the views
     * pick it up, and the binding must exist before setContentView and every helper that touches
     * views. After the content is set up, background threads and ads start, and the stored
     * visibility settings are applied last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        // themeID 0 to 3 select four custom themes, a missing key counting as 0; any other value
        // leaves the manifest theme in place.
        if (prefs.getInt("themeID", 0) == 0 ) {
            setTheme(R.style.MyCustomTheme);
        } else if (prefs.getInt("themeID", 0) == 1) {
            setTheme(R.style.MyCustomTheme1);
        } else if (prefs.getInt("themeID", 0) == 2) {
            setTheme(R.style.MyCustomTheme0);
        }else if (prefs.getInt("themeID", 0) == 3){
            setTheme(R.style.MyCustomTheme2);
        }
        // Bind the views of activity_main, failing on the first missing one
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false);
        // missingId is updated before each lookup, so when one fails it names the view that was
        // not found, and the code after the nesting turns it into the exception message.
        int missingId = R.id.adView;
        AdView adView = (AdView) ViewBindings.findChildViewById(rootView, R.id.adView);
        if (adView != null) {
            missingId = R.id.appBarLayout;
            // appBarLayout and fragmentContainer are checked for presence but are not passed to
            // the binding.
            if ((AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout) != null) {
                missingId = R.id.bottomNavigation;
                BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottomNavigation);
                if (bottomNavigation != null) {
                    missingId = R.id.actionButton;
                    MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.actionButton);
                    if (actionButton != null) {
                        missingId = R.id.fragmentContainer;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fragmentContainer) != null) {
                            // The inflated root itself must be a ConstraintLayout; it becomes
                            // binding.root.
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            missingId = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                missingId = R.id.firstText;
                                MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.firstText);
                                if (firstText != null) {
                                    missingId = R.id.secondText;
                                    MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.secondText);
                                    if (secondText != null) {
                                        missingId = R.id.firstRow;
                                        LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.firstRow);
                                        if (firstRow != null) {
                                            missingId = R.id.secondRow;
                                            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.secondRow);
                                            if (secondRow != null) {
                                                missingId = R.id.quoteCard;
                                                MaterialCardView quoteCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.quoteCard);
                                                if (quoteCard != null) {
                                                    missingId = R.id.reloadChip;
                                                    Chip firstChip = (Chip) ViewBindings.findChildViewById(rootView, R.id.reloadChip);
                                                    if (firstChip != null) {
                                                        missingId = R.id.shareChip;
                                                        Chip secondChip = (Chip) ViewBindings.findChildViewById(rootView, R.id.shareChip);
                                                        if (secondChip != null) {
                                                            missingId = R.id.mainChipGroup;
                                                            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.mainChipGroup);
                                                            if (chipGroup != null) {
                                                                missingId = R.id.premiumChip;
                                                                Chip thirdChip = (Chip) ViewBindings.findChildViewById(rootView, R.id.premiumChip);
                                                                if (thirdChip != null) {
        // Built only when every lookup succeeds. binding.firstChip is the reloadChip view,
        // secondChip the shareChip and thirdChip the premiumChip; the listeners later in this
        // method use these field names.
        binding = new ActivityMainBinding(root, adView, bottomNavigation, actionButton, toolbar,
                firstText, secondText, firstRow, secondRow, quoteCard, firstChip,
                secondChip, chipGroup, thirdChip);
        // super.onCreate runs only after the theme is set and the binding exists; a missing view
        // throws before this point.
        super.onCreate(savedInstanceState);
        setContentView(binding.root);

        // Apply the dynamic color overlay where the device supports it
        int[] themeAttrs = DynamicColors.themeAttrs;
        int sdkInt = Build.VERSION.SDK_INT;
        applyDynamicColors: {
            // Dynamic colors apply only on API 31 and up. When BuildCompat.isAtLeastT is false,
            // the device must also be listed, by manufacturer first and by brand as a fallback,
            // with a supported condition; otherwise the block is left with no changes.
            if (sdkInt >= 31) {
                if (!BuildCompat.isAtLeastT()) {
                    String manufacturer = Build.MANUFACTURER;
                    Locale locale = Locale.ROOT;
                    String manufacturerKey = manufacturer.toLowerCase(locale);
                    DynamicColors.DeviceSupportCondition condition = DynamicColors.manufacturerConditions.get(manufacturerKey);
                    if (condition == null) {
                        String brandKey = Build.BRAND.toLowerCase(locale);
                        condition = DynamicColors.brandConditions.get(brandKey);
                    }
                    if (condition == null || !condition.isSupported()) {
                        break applyDynamicColors;
                    }
                }
                // The overlay style id is the first entry of DynamicColors.themeAttrs resolved
                // against the current theme; an unresolved attribute yields 0.
                TypedArray overlayArray = obtainStyledAttributes(DynamicColors.themeAttrs);
                int overlayId = overlayArray.getResourceId(0, 0);
                overlayArray.recycle();
                // Applied with force true so the overlay's values replace those already in the
                // theme.
                getTheme().applyStyle(overlayId, true);
                Window currentWindow = getWindow();
                Resources.Theme decorTheme;
                View peekedDecor;
                Context decorContext;
                // The decor view's context theme is patched as well when a decor already exists;
                // peekDecorView returns null rather than creating one, so a fresh window skips
                // this step.
                if (currentWindow != null
                        && (peekedDecor = currentWindow.peekDecorView()) != null
                        && (decorContext = peekedDecor.getContext()) != null) {
                    decorTheme = decorContext.getTheme();
                } else {
                    decorTheme = null;
                }
                if (decorTheme != null) {
                    decorTheme.applyStyle(overlayId, true);
                }
            }
        }

        // Edge-to-edge system bars
        Function1<Resources, Boolean> detectDarkMode = DetectDarkMode.INSTANCE;
        // The status bar gets transparent colors (0) in both light and dark modes, and the
        // navigation bar gets the default light and dark scrims; DetectDarkMode reads the
        // resources to decide which of each pair applies.
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, detectDarkMode);
        int darkScrim = EdgeToEdge.DefaultDarkScrim;
        int lightScrim = EdgeToEdge.DefaultLightScrim;
        SystemBarStyle navigationBarStyle = new SystemBarStyle(lightScrim, darkScrim, detectDarkMode);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        boolean statusBarDark = detectDarkMode.invoke(resources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = detectDarkMode.invoke(navigationResources);
        // Implementation chosen by API level: 29 and up, 26 to 28, and everything lower.
        EdgeToEdgeImpl edgeToEdge = sdkInt >= 29
                ? new EdgeToEdgeApi29()
                : sdkInt >= 26 ? new EdgeToEdgeApi26()
                : new EdgeToEdgeApi23();
        Window window = getWindow();
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);

        fragmentManager = getSupportFragmentManager();
        // One shared client with a 10 MiB (10,485,760 byte) response cache in the app cache
        // directory.
        httpClient = new OkHttpClient.Builder().cache(new Cache(getCacheDir(), 10L * 1024 * 1024)).build();
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // CalendarFragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(new CalendarFragment(), "CalendarFragment");
        }

        Calendar c = Calendar.getInstance();

        // Pattern dd-MMMM-yyyy prints the day, the full month name in the default locale and the
        // four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault());

        String strDate = simpleDateFormat.format(c.getTime());
        binding.toolbar.setSubtitle(strDate);

        // Use the toolbar as the action bar
        Toolbar supportToolbar = binding.toolbar;
        // These steps do what setSupportActionBar does: the subdecor is built first so that an
        // action bar supplied by the window decor can be detected and rejected.
        AppCompatDelegateImpl delegate = getDelegate();
        if (delegate.host instanceof Activity) {
            delegate.ensureSubDecor();
            ActionBar actionBar = delegate.actionBar;
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // Clearing the cached menu inflater makes the next one come from the new action bar's
            // themed context.
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.actionBar = null;
            if (supportToolbar != null) {
                Object host;
                // The title comes from the host activity, and the toolbar action bar is wired to
                // the delegate's window callback so menu calls reach this activity.
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(supportToolbar,
                        (host = delegate.host) instanceof Activity
                                ? ((Activity) host).getTitle() : delegate.title,
                        delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                supportToolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Invalidating the menu leads to onCreateOptionsMenu, which is where
            // notificationMenuItem gets set.
            delegate.invalidateOptionsMenu();
        }

        binding.toolbar.setOnClickListener(new MainMenuClickListener(this, 2));
        // Mode 0 runs when no "UUID" is stored yet and mode 1 when one exists; either way the task
        // runs on a new thread, off the main thread.
        if (prefs.getString("UUID", null) == null) {
            new Thread(new UserSyncTask(this, 0)).start();
        }else{
            new Thread(new UserSyncTask(this, 1)).start();
        }

        // restClient is shared: the quote fetch here, the HolidayTask thread and both
        // SupabaseRpcTask threads all use this one instance.
        NotificationHelper restClient = new NotificationHelper(0);
        RewardAdListener quoteListener = new RewardAdListener(this);
        // The fetch result is handed to a NotificationHelper in mode 1 that wraps a
        // RewardAdListener for this activity.
        restClient.fetch("https://zenquotes.io/api/today", new NotificationHelper(quoteListener, 1));
        // Each view gets a MainMenuClickListener with its own mode number, and that number is all
        // that tells the actions apart.
        binding.secondRow.setOnClickListener(new MainMenuClickListener(this, 3));
        binding.actionButton.setOnClickListener(new MainMenuClickListener(this, 4));
        binding.secondChip.setOnClickListener(new MainMenuClickListener(this,5));
        binding.firstChip.setOnClickListener(new MainMenuClickListener(this, 6));
        binding.bottomNavigation.setOnItemSelectedListener(new RewardAdListener(this));
        binding.thirdChip.setOnClickListener(new MainMenuClickListener(this,7));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ActivityRef activityRef = new ActivityRef(this);
        // The fragment manager's listener list may not exist yet, so it is created here before
        // ActivityRef is appended, which has the same effect as addOnBackStackChangedListener.
        if (supportFragmentManager.mBackStackChangeListeners == null) {
            supportFragmentManager.mBackStackChangeListeners = new ArrayList<>();
        }
        supportFragmentManager.mBackStackChangeListeners.add(activityRef);
        // This local hides the launchCount field; it is read before the rating block below, which
        // writes the next value back.
        int launchCount = prefs.getInt("launch_count", 0);
        // Until "eula_accepted" is true, a consent dialog is shown and no permission request is
        // made here; otherwise the notification flow starts right away.
        if (!prefs.getBoolean("eula_accepted", false)) {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.eula_dialog, findViewById(R.id.eulaText));
            alertDialogBuilder.params.view = dialogView;

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

            // Views are looked up only after show(), since the dialog builds its content then.
            View view = alertDialog.findViewById(android.R.id.content);
            Button acceptButton = view.findViewById(R.id.btnAccept);
            Button declineButton = view.findViewById(R.id.btnDecline);
            MaterialTextView eulaText = view.findViewById(R.id.tvEulaContent);
            // The EULA string resource is rendered as HTML so its markup shows as formatting.
            eulaText.setText(HtmlCompat.fromHtml(this.getString(R.string.eula_text), 0));
            acceptButton.setOnClickListener(new ShareDialogClickListener(this, alertDialog, 1));
            declineButton.setOnClickListener(new MainMenuClickListener(this, 0));
            // With cancelable false, back presses and outside taps leave the dialog open; it
            // closes only when dismissed in code.
            alertDialog.setCancelable(false);

        }else {
            requestNotificationPermission();
        }
        // When started with the extra type "quoteNotification", the activity shows that intent's
        // "quote" extra in the popup.
        if (getIntent().getExtras() != null && Objects.equals(getIntent().getExtras().get("type"), "quoteNotification")) {
            showQuotePopup(binding.root, getIntent().getExtras().getString("quote"));
        }
        RewardAdListener listener = new RewardAdListener(this);
        new Thread(new HolidayTask(restClient, 15, listener)).start();
        SharedPreferences.Editor editor;
        // The stored count grows by one on each launch and the prompt branch runs once it reads 10
        // or more, then resets to 0. Starting from nothing, launches read 0 to 9 and write 1 to
        // 10, and the eleventh reads 10 and prompts, so the prompt comes every eleventh launch.
        if(launchCount>=10){
                Context context = binding.toolbar.getContext();
                SharedPreferences sp = context.getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
                boolean neverShowAgain = sp.getBoolean("neverShowAgain", false);

                // A true "neverShowAgain" in the separate MyAppPrefs file skips the dialog, but
                // the count below is still reset.
                if (!neverShowAgain) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    AlertController.AlertParams params = builder.params;
                    params.title = "Please rate the app \uD83D\uDE4F";
                    params.message =
                            "If you enjoy using this app, please take a moment to rate it.\uD83D\uDE4F \n" +
                                    "Thanks a lot for your support!\u2764\uFE0F";
                    DialogButtonListener rateListener = new DialogButtonListener(this, 1);
                    params.positiveText = "Rate Now";
                    params.positiveListener = rateListener;
                    params.negativeText = "Later";
                    // With no listener, "Later" only closes the dialog.
                    params.negativeListener = null;
                    DialogButtonListener neverListener = new DialogButtonListener(sp, 2);
                    params.neutralText = "Never";
                    params.neutralListener = neverListener;
                    builder.create().show();
                }
                editor = prefs.edit().putInt("launch_count", 0);  // Reset launch count
        }  else {
            editor = prefs.edit().putInt("launch_count", launchCount + 1);
        }
        // apply writes to disk asynchronously, but the in-memory value is visible to the next read
        // at once.
        editor.apply();
        // An empty test-device list becomes the ads request configuration, swapped in under
        // settingLock so it replaces any earlier one in a single step.
        ArrayList<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration configuration =
                new RequestConfiguration(testDeviceIds);
        AdsSettingManager instance = AdsSettingManager.getInstance();
        synchronized (instance.settingLock) {
            RequestConfiguration previousValue = instance.requestConfig;
            instance.requestConfig = configuration;
            if (instance.client != null) {
                previousValue.getClass();
            }
        }
        ActivityHolder activityHolder = new ActivityHolder(this);
        AdsSettingManager appInstance = AdsSettingManager.getInstance();
        boolean startInitialization = false;
        // Under initLock there are three cases: setup already in progress, so this activity's
        // ActivityHolder waits as a listener; setup done, so the banner loads right away; or not
        // started, so this call claims it and registers the listener.
        synchronized (appInstance.initLock) {
            if (appInstance.initializing) {
                ((ArrayList) appInstance.listeners).add(activityHolder);
            } else if (appInstance.initialized) {
                appInstance.getInitializationStatus();
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder(16);
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                binding.adView.loadAd(adRequest);
            } else {
                appInstance.initializing = true;
                ((ArrayList) appInstance.listeners).add(activityHolder);
                startInitialization = true;
            }
        }
        // Initialization runs outside the init lock
        if (startInitialization) {
            synchronized (appInstance.settingLock) {
                try {
                    // A RemoteException from client setup is logged, and the thread choice below
                    // still runs.
                    appInstance.initClient(this);
                    appInstance.client.addInitializationListener(new InitStatusListener(appInstance, 0));
                    appInstance.client.setAdapterCreator(new Ha());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                w7.a(this);
                // The first matching branch picks the thread: defaultExecutor with mode 0,
                // singleExecutor with mode 1, or else the current thread. Each of the first two
                // branches needs its value from W7 and the one from AdsFlagRegistry to be true.
                if (((Boolean) W7.a.r()).booleanValue() && AdsFlagRegistry.instance.flags.get(w7.ha).booleanValue()) {
                    AdsLog.info("Initializing on bg thread");
                    ThreadPools.defaultExecutor.execute(new InitRunnable(appInstance, this, 0));
                } else if (((Boolean) W7.b.r()).booleanValue() && AdsFlagRegistry.instance.flags.get(w7.ha).booleanValue()) {
                    ThreadPools.singleExecutor.execute(new InitRunnable(appInstance, this, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    appInstance.initializeOnCallingThread(this);
                }
            }
        }
        // A rewarded ad load starts on each create; showRewardedAd only shows once rewardedAd has
        // been set.
        loadRewardedAd();
        // Two SupabaseRpcTask threads, modes 0 and 1, share the client and the app_prefs file.
        new Thread(new SupabaseRpcTask(restClient, prefs, 0)).start();
        new Thread(new SupabaseRpcTask(restClient, prefs, 1)).start();
        // Stored display settings are applied last, when all bound views exist.
        updateQuoteVisibility();
        updateChipGroupVisibility();
        updateHoroscopeTab();
        updateHistoryTab();
        View insetsView = findViewById(R.id.toolbar);
        InsetsHandler insetsListener = new InsetsHandler(8);
        // InsetsHandler mode 8 receives the window insets for the toolbar, because the
        // edge-to-edge setup lets content draw under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(insetsView, insetsListener);
        return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails: missingId holds that view's id, and its resource name
        // goes into the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Handles request code 1 from requestNotificationPermission; other codes only reach super. A
     * grant schedules reminders. A denial, or an empty result array from an interrupted request,
     * shows a Snackbar with a Grant action, built here with the same steps as Snackbar.make and
     * show.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                scheduleDailyReminders();
            } else {
                final String message = "Please grant notification permission.";
                final int duration = -1;  // Short duration
                final String actionText = "Grant";
                // This mode-1 MainMenuClickListener is what the Grant action runs.
                final View.OnClickListener listener = new MainMenuClickListener(this,1);

                // Get the root view to show the Snackbar on
                View rootView = findViewById(android.R.id.content);

                // Find a parent for the Snackbar
                ViewGroup targetParent = null;
                int[] attrs = Snackbar.styleAttrs;

                // Walk up from the content view: a CoordinatorLayout wins at once, the FrameLayout
                // with id android.R.id.content ends the walk, and any other FrameLayout is kept
                // only as a fallback while the walk goes on toward the root.
                View currentView = rootView;
                while (currentView != null) {
                    if (currentView instanceof CoordinatorLayout) {
                        targetParent = (ViewGroup) currentView;
                        break;
                    }

                    if (currentView instanceof FrameLayout) {
                        if (currentView.getId() == android.R.id.content) {
                            targetParent = (ViewGroup) currentView;
                            break;
                        } else {
                            // Fallback; keep looking further up
                            targetParent = (ViewGroup) currentView;
                        }
                    }

                    if (currentView != null) {
                        ViewParent parent = currentView.getParent();
                        currentView = (parent instanceof View) ? (View) parent : null;
                    }
                }

                // With no CoordinatorLayout or FrameLayout on the path there is nothing to attach
                // the Snackbar to.
                if (targetParent == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }

                Context context = targetParent.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);

                // Get the appropriate content layout for the Snackbar
                TypedArray ta = context.obtainStyledAttributes(Snackbar.styleAttrs);
                // Both style attributes must resolve for the Material content layout; if either is
                // missing, the older design layout is used.
                int backgroundCornerRadius = ta.getResourceId(0, -1);
                int layoutId = ta.getResourceId(1, -1);
                ta.recycle();

                // Inflated without attaching; the Snackbar adds its own view to the parent when
                // shown.
                SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout)
                        inflater.inflate(
                                backgroundCornerRadius != -1 && layoutId != -1
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                targetParent,
                                false);

                // Create the Snackbar instance
                Snackbar snackbar = new Snackbar(context, targetParent, snackbarContentLayout, snackbarContentLayout);
                TextView textView = (TextView) ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
                textView.setText(message);  // Set the message
                snackbar.duration = duration;  // Set the duration

                // Set the action button and listener
                Button button = (Button) ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                // Non-empty action text shows the button and routes clicks through
                // ActionClickHandler to the listener; empty text hides it and marks the Snackbar
                // as having no action, which also changes the timeout below.
                if (!TextUtils.isEmpty(actionText)) {
                    snackbar.hasAction = true;
                    button.setVisibility(View.VISIBLE);
                    button.setText(actionText);
                    button.setOnClickListener(new Snackbar.ActionClickHandler(snackbar, 0, listener));
                } else {
                    button.setVisibility(View.GONE);
                    button.setOnClickListener(null);
                    snackbar.hasAction = false;
                }

                // Show the Snackbar through the manager
                SnackbarManager snackbarManager = SnackbarManager.getInstance();
                // Any duration other than -2 goes through accessibility settings: on API 29 and up
                // it becomes the recommended timeout for content with text, icons and, when an
                // action exists, controls; below that, an action combined with touch exploration
                // turns it into -2 so the user can reach the button.
                int durationToUse = snackbar.duration;
                if (durationToUse == -2) {
                    durationToUse = -2;  // Handle indefinite duration
                } else {
                    int recommendedTimeoutMillis;
                    if (Build.VERSION.SDK_INT >= 29) {
                        recommendedTimeoutMillis = snackbar.accessibilityManager.getRecommendedTimeoutMillis(
                                durationToUse,
                                (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                                        | AccessibilityManager.FLAG_CONTENT_ICONS
                                        | AccessibilityManager.FLAG_CONTENT_TEXT
                        );
                    } else {
                        // Fallback for older APIs
                        recommendedTimeoutMillis = (snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()) ? -2 : durationToUse;
                    }
                    durationToUse = recommendedTimeoutMillis;
                }

                // Show the Snackbar
                SnackbarManager.Callback callback = snackbar.managerCallback;
                // The manager keeps one shown and one pending record, all changed under its lock.
                synchronized (snackbarManager.lock) {
                    // If this Snackbar is already showing, its timer restarts with the new
                    // duration.
                    if (snackbarManager.isCurrent(callback)) {
                        // Current snackbar is displayed, update its duration
                        SnackbarManager.SnackbarRecord current = (SnackbarManager.SnackbarRecord) snackbarManager.currentRecord;
                        current.duration = durationToUse;
                        ((Handler) snackbarManager.handler)
                                .removeCallbacksAndMessages(current);
                        snackbarManager.scheduleTimeout((SnackbarManager.SnackbarRecord) snackbarManager.currentRecord);
                    } else {
                        // Check if we're in the next slot (there can only be one pending snackbar)
                        if (snackbarManager.nextRecord != null
                                && callback != null
                                && ((SnackbarManager.SnackbarRecord) snackbarManager.nextRecord).callback.get() == callback) {
                            ((SnackbarManager.SnackbarRecord) snackbarManager.nextRecord).duration = durationToUse;
                        } else {
                            // Add as pending snackbar
                            snackbarManager.nextRecord =
                                    new SnackbarManager.SnackbarRecord(
                                            durationToUse,
                                            callback);
                        }
                        // Now dismiss the current snackbar
                        SnackbarManager.SnackbarRecord current = (SnackbarManager.SnackbarRecord) snackbarManager.currentRecord;
                        // The pending record is shown at once when nothing is showing or the
                        // current one cannot be cancelled; otherwise the current one's dismissal
                        // brings it up later.
                        if (current == null
                                || !snackbarManager.cancelRecord(current, 4)) {
                            snackbarManager.currentRecord = null;
                            snackbarManager.showNextRecord();
                        }
                    }
                }
            }
        }
    }

    /**
     * Only action_show_calendar is handled: it opens a non-cancelable dialog explaining the
     * notification permission, with Grant wired to DialogButtonListener mode 0 and Not now to
     * DismissDialogListener. Returning true consumes the click; any other item goes to super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_show_calendar) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            AlertController.AlertParams params = builder.params;
            params.title = "Please allow Notification permission";
            params.message = "\uD83C\uDF1F Hey there! Our app believes in quality over quantity. Just like a perfectly brewed cup of coffee, we serve up one inspiring quote per day\u2014guaranteed to kickstart your positivity engine! No spam, no fuss\u2014just daily wisdom. \u2615\uFE0F\u2728";
            DialogButtonListener grantListener = new DialogButtonListener(this, 0);
            params.positiveText = "Grant";
            params.positiveListener = grantListener;
            DismissDialogListener dismissListener = new DismissDialogListener();
            params.negativeText = "Not now";
            params.negativeListener = dismissListener;
            params.cancelable = false;
            builder.create().show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates main_menu and keeps its action_show_calendar item; if reminders were scheduled
     * before the menu existed, notificationsAllowed is false and the item is hidden here. Setting
     * menuCreated lets later scheduling hide the item directly.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        notificationMenuItem = menu.findItem(R.id.action_show_calendar);
        if (!notificationsAllowed) {
            notificationMenuItem.setVisible(false);
        }
        menuCreated = true;
        return true;
    }

    /**
     * Requests a rewarded ad for a fixed ad unit; InterstitialLoadCallback gets the outcome for
     * this activity.
     */
    public final void loadRewardedAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder(16);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialLoadCallback(this));
    }

    /**
     * Shows the loaded ad with a RewardAdListener for rewards; while rewardedAd is null the user
     * only gets a short toast and a debug log line.
     */
    public final void showRewardedAd() {
        if (this.rewardedAd != null) {
            this.rewardedAd.show(this, new RewardAdListener(this));
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            Toast.makeText(this, "Ad not ready yet. Try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null until a loaded ad is assigned; showRewardedAd checks it before use.
     */
    public RewardedAd rewardedAd;

    /**
     * Key "chipGroupVisibility" defaults to true; the hidden state uses GONE so the group takes no
     * space.
     */
    public final void updateChipGroupVisibility() {
        if (prefs.getBoolean("chipGroupVisibility",true)) {
            binding.chipGroup.setVisibility(View.VISIBLE);
        } else {
            binding.chipGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Checked: resolves colorPrimaryContainer from the current theme, following references, and
     * uses its data as one color for every chip state; unchecked: transparent background. Only
     * binding.firstChip, the reload chip, is changed.
     */
    public final void updateChipBackground(boolean isChecked) {
        if (isChecked) {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorPrimaryContainer, typedValue, true);
            int color = typedValue.data;
            binding.firstChip.setChipBackgroundColor(ColorStateList.valueOf(color));
        } else {
            binding.firstChip.setChipBackgroundColorResource(android.R.color.transparent);
        }
    }
    /**
     * Shows the holidayhistory bottom-navigation item unless "hideHistoryTab" is true; a missing
     * key means the tab shows.
     */
    public final void updateHistoryTab() {
        if (prefs.getBoolean("hideHistoryTab",false)) {
            binding.bottomNavigation.getMenu().findItem(R.id.holidayhistory).setVisible(false);
        } else {
            binding.bottomNavigation.getMenu().findItem(R.id.holidayhistory).setVisible(true);
        }
    }
}
