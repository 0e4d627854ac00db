package androidx.activity;

import android.graphics.Color;

/** Stand-in for androidx.activity.EdgeToEdge's default scrim colours. */
public final class l_2 {
    public static final int a = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int b = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
}
