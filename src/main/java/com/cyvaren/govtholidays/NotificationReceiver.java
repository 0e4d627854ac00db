/*
 * Accepts broadcasts but does nothing with them: onReceive has an empty body.
 */
package com.cyvaren.govtholidays;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
