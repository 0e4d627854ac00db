package androidx.activity;

import android.graphics.Color;

/** Stand-in for androidx.activity.EdgeToEdge's default scrim colours. */
public final class EdgeToEdge {
    public static final int DefaultLightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int DefaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
}
