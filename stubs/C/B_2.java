package C;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

/**
 * Stand-in for NotificationManagerCompat.SideChannelManager. Its handler runs on its own thread;
 * the app never asks for the side channel, so queued tasks are only logged.
 */
public final class B_2 implements Handler.Callback {
    private final Context context;
    public final Handler m;

    public B_2(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("NotificationManagerCompat");
        thread.start();
        this.m = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            Log.d("NotifManCompat", "Side channel task for " + context.getPackageName() + ": " + msg.obj);
            return true;
        }
        return false;
    }
}
