package app.holidays;

/**
 * Receives a parsed quote ("q\n- a") from NotificationHelper, or onStart when none could be read.
 */
public interface ReferralCallback {
    void onStart();

    void onResult(String text);
}
