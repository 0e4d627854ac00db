package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's flag holder. a = initialize on the background pool,
 * b = initialize on the single-thread executor; both off, so initialization runs on the calling thread.
 */
public final class W7 {
    public static final Flag a = new Flag(Boolean.FALSE);
    public static final Flag b = new Flag(Boolean.FALSE);

    private W7() {
    }

    /** One flag; r() reads its value. */
    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object r() {
            return value;
        }
    }
}
