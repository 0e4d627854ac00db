package app.holidays;

/**
 * String joins the app shares.
 */
public final class StringJoins {
    /** prefix + month + separator + day, e.g. ".../date/" + 3 + "/" + 5. */
    public static String joinMonthDay(int month, int day, String prefix, String separator) {
        return prefix + month + separator + day;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
