package app.holidays;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the notification channel of the app's showNotification.
 */
public final class NotificationChannels {
    public static NotificationChannel create(String name, String id) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }
}
