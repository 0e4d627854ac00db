package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Outlined helper of the app's showNotification: builds its notification channel.
 */
public final class sJ {
    public static NotificationChannel c(String name, String id) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }
}
