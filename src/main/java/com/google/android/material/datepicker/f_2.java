package com.google.android.material.datepicker;

/**
 * The app's string joins that R8 outlined into this class.
 */
public final class f_2 {
    /** prefix + month + separator + day, e.g. ".../date/" + 3 + "/" + 5. */
    public static String a(int month, int day, String prefix, String separator) {
        return prefix + month + separator + day;
    }

    public static String d(String first, String second, String third) {
        return first + second + third;
    }

    public static String f(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
