/*
 * Exposes INITIAL_STATE, set to zero once when the class loads.
 */
package gcm.task;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class TaskDefaults {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        new AtomicInteger(1);
    }
}
