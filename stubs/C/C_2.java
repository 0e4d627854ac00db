package C;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for androidx.core.app.NotificationManagerCompat under its shrunk names. */
public final class C_2 {
    /** Side-channel lock. */
    public static final Object e = new Object();
    /** The side-channel manager, made on first use. */
    public static B_2 f;

    public final NotificationManager a;

    public C_2(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
