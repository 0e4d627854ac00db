/*
 * Logs every message, while the library's Logger drops those below its minimum level.
 */
package androidx.work;

import android.util.Log;

/** Stand-in for androidx.work.Logger: warning() and debug(). */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
