package workrequest;

import android.util.Log;

/** Stand-in for androidx.work.Logger: warning() is Logger.warning, log() is Logger.debug. */
public final class GcmLogger {
    private static final GcmLogger INSTANCE = new GcmLogger();

    public static GcmLogger get() {
        return INSTANCE;
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
