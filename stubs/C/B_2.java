package C;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for NotificationManagerCompat.SideChannelManager. The app never asks for the side
 * channel, so nothing handles what is posted to m.
 */
public final class B_2 {
    public final Handler m = new Handler(Looper.getMainLooper());

    public B_2(Context context) {
    }
}
