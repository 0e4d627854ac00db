package com.google.android.material.color;

import com.cyvaren.govtholidays.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.google.android.material.color.DynamicColors: the theme attribute holding the
 * overlay, and the devices below Android 13 that support dynamic colours (none are listed here).
 */
public final class DynamicColors {
    public static final int[] themeAttrs = {R.attr.dynamicColorThemeOverlay};
    public static final Map<String, DeviceSupportCondition> manufacturerConditions = new HashMap<>();
    public static final Map<String, DeviceSupportCondition> brandConditions = new HashMap<>();

    public interface DeviceSupportCondition {
        boolean isSupported();
    }
}
