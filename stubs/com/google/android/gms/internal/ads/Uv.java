package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the ads SDK helper that records a pending error: only the first one is kept. */
public final class Uv {
    private Uv() {
    }

    public static void q(AtomicReference<RuntimeException> pending, RuntimeException error) {
        pending.compareAndSet(null, error);
    }
}
