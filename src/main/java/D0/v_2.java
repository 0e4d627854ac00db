package D0;

/**
 * The holiday runnable under its shrunk name (kind 9, the fetched JSON); app.work.HolidayTask
 * holds the code.
 */
public final class v_2 extends app.work.HolidayTask {
    public v_2(Object owner, int kind, Object arg) {
        super(owner, kind, arg);
    }
}
