package paging;

/**
 * Turns a stored month-shift value into the shift CalendarUtils applies: 1 is no shift, so the
 * result is 0 (neither forward nor back).
 */
public final class MonthShift {
    public static int of(int value) {
        return value - 1;
    }
}
