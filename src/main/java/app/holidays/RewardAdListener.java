package app.holidays;

import android.view.MenuItem;

import com.cyvaren.govtholidays.MainActivity;
import com.cyvaren.govtholidays.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * MainActivity's listener for several sources: the quote of the day (ReferralCallback), the
 * holidays table fetched at start (ResultCallback, the next holiday goes in the quote card's first
 * row), the bottom navigation, and the rewarded ad's reward (one point).
 */
public final class RewardAdListener implements ReferralCallback, ResultCallback,
        BottomNavigationView.OnItemSelectedListener, OnUserEarnedRewardListener {
    public final MainActivity activity;

    public RewardAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String quote) {
        activity.quoteText = quote;
        activity.runOnUiThread(new TextUpdater(activity.binding.secondText, quote, 0));
    }

    @Override
    public void onStart() {
        activity.runOnUiThread(new TextUpdater(activity.binding.secondText, "Today's quote could not be loaded.", 0));
    }

    /**
     * Rows are {date, regular_holiday, restricted_holiday, half_holiday}; the earliest date from
     * today on with a label is shown. The yyyy-MM-dd keys sort as text in date order.
     */
    @Override
    public void onSuccess(String body) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String nextDate = null;
        String nextName = null;
        try {
            JSONArray rows = new JSONArray(body);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String date = row.getString("date");
                for (String key : new String[] {"regular_holiday", "restricted_holiday", "half_holiday"}) {
                    String name = row.optString(key).trim();
                    if (!name.isEmpty() && !name.equals("null") && date.compareTo(today) >= 0
                            && (nextDate == null || date.compareTo(nextDate) < 0)) {
                        nextDate = date;
                        nextName = name;
                    }
                }
            }
        } catch (JSONException e) {
            onFailure(e);
            return;
        }
        String text = nextDate == null ? "No upcoming holiday." : "Next holiday: " + nextName + " (" + nextDate + ")";
        activity.runOnUiThread(new TextUpdater(activity.binding.firstText, text, 0));
    }

    @Override
    public void onFailure(Exception e) {
        activity.runOnUiThread(new TextUpdater(activity.binding.firstText, "Holidays could not be loaded. Click Reload.", 0));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.holidayhistory) {
            activity.showFragment(new HistoryFragment(), "HistoryFragment");
        } else if (id == R.id.resources) {
            activity.showFragment(new HoroscopeFragment(), "HoroscopeFragment");
        } else if (id == R.id.settings) {
            activity.showFragment(new SettingsFragment(), "SettingsFragment");
        } else if (id == R.id.help) {
            activity.showFragment(new HelpFragment(), "HelpFragment");
        } else {
            activity.showFragment(new CalendarFragment(), "CalendarFragment");
        }
        return true;
    }

    /** One point per reward; the ad is used up, so the next one is loaded. */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        activity.launchCount += 1;
        activity.rewardedAd = null;
        activity.loadRewardedAd();
    }
}
