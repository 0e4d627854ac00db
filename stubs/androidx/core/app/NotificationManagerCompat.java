package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for androidx.core.app.NotificationManagerCompat. */
public final class NotificationManagerCompat {
    public static final Object sLock = new Object();
    /** The side-channel manager, made on first use. */
    public static SideChannelManager sSideChannelManager;

    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Stand-in for NotificationManagerCompat.NotifyTask: a notification to hand to the side channel. */
    public static final class NotifyTask {
        public final String packageName;
        public final int id;
        public final Notification notif;

        public NotifyTask(String packageName, int id, Notification notif) {
            this.packageName = packageName;
            this.id = id;
            this.notif = notif;
        }
    }

    /**
     * Stand-in for NotificationManagerCompat.SideChannelManager. The app never asks for the side
     * channel, so nothing handles what is posted to mHandler.
     */
    public static final class SideChannelManager {
        public final Handler mHandler = new Handler(Looper.getMainLooper());

        public SideChannelManager(Context context) {
        }
    }
}
