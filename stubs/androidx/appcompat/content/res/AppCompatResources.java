package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for androidx.appcompat.content.res.AppCompatResources.getDrawable. */
public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int id) {
        // Goes straight to Context.getDrawable, unlike AppCompat, which loads through its resource
        // manager and may tint the drawable.
        return context.getDrawable(id);
    }
}
