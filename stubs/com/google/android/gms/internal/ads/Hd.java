package com.google.android.gms.internal.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the Mobile Ads SDK's named thread factory. Kind 1 (the only one used) names threads "AdWorker(name) #n". */
public class Hd implements ThreadFactory {
    public final String name;
    public final int kind;
    private final AtomicInteger count = new AtomicInteger(1);

    public Hd(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AdWorker(" + name + ") #" + count.getAndIncrement());
    }
}
