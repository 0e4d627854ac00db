package app.receiver;

import android.content.Context;

/** Stand-in for androidx.core.content.ContextCompat.getColor. */
public final class ColorResolver {
    public static int resolveColor(Context context, int id) {
        return context.getColor(id);
    }
}
