/*
 * Creates threads in one of three naming schemes chosen by kind: numbered gcm-task threads at
 * lowered priority, numbered arch_disk_io threads, or threads from the platform default factory
 * that all share the name ScionFrontendApi.
 */
package gcm.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * An AtomicInteger counter for kinds 0 and 1, the default ThreadFactory for kind 2; newThread
     * casts it according to kind.
     */
    public final Object factory;
    public final int kind;

    public NamedThreadFactory(final int kind) {
        this.kind = kind;
        // Kind 0 falls into the default case, so its counter starts at 1 while kind 1 starts at 0:
        // the first threads are gcm-task#1 and arch_disk_io_0.
        switch (kind) {
            case 1: {
                factory = new AtomicInteger(0);
                break;
            }
            case 2: {
                factory = Executors.defaultThreadFactory();
                break;
            }
            default: {
                factory = new AtomicInteger(1);
                break;
            }
        }
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        return switch (this.kind) {
            case 0 -> {
                // getAndIncrement gives each thread a distinct number even when threads are
                // created concurrently.
                final int n = ((AtomicInteger)this.factory).getAndIncrement();
                final StringBuilder sb = new StringBuilder(20);
                sb.append("gcm-task#");
                sb.append(n);
                final Thread thread = new Thread(runnable, sb.toString());
                // Priority 4 is one below Thread.NORM_PRIORITY.
                thread.setPriority(4);
                yield  thread;
            }
            case 1 -> {
                final Thread thread2 = new Thread(runnable);
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("arch_disk_io_");
                sb2.append(((AtomicInteger)this.factory).getAndIncrement());
                thread2.setName(sb2.toString());
                yield  thread2;
            }
            default -> {
                final Thread thread3 = ((ThreadFactory)this.factory).newThread(runnable);
                // Replaces the default factory's numbered name, so every thread of this kind has
                // the same name.
                thread3.setName("ScionFrontendApi");
                yield  thread3;
            }
        };
    }
}
