/*
 * Holds two shared executors, created once when the class loads.
 */
package ads;

import com.google.android.gms.internal.ads.Hd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    public static final ThreadPoolExecutor defaultExecutor;
    public static final ExecutorService singleExecutor;

    static {
        // Two core threads stay alive; the SynchronousQueue holds no tasks, so a task with no idle
        // thread gets a new one, and extra threads end after 10 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue(), new Hd("ClientDefault", 1));
        defaultExecutor = threadPoolExecutor;
        singleExecutor = Executors.newSingleThreadExecutor(new Hd("ClientSingle", 1));
    }
}
