package C;

import android.app.Notification;

/** Stand-in for NotificationManagerCompat.NotifyTask: a notification to hand to the side channel. */
public final class y_2 {
    public final String packageName;
    public final int id;
    public final Notification notif;

    public y_2(String packageName, int id, Notification notif) {
        this.packageName = packageName;
        this.id = id;
        this.notif = notif;
    }
}
