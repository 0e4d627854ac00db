package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

/** Stand-in for the codec enqueuer's pooled MessageParams (ExoPlayer copy in the ads SDK). */
public class mH {
    public int a;                    // buffer index
    public int b;                    // size
    public MediaCodec.CryptoInfo c;  // copy of the crypto info (secure queue only)
    public long d;                   // presentation time, us
    public int e;                    // flags
}
