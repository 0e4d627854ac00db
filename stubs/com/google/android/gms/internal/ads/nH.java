package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.HandlerThread;

import gcm.task.MessageDispatcher;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for ExoPlayer's AsynchronousMediaCodecBufferEnqueuer as bundled in the ads SDK. Calls
 * are sent to a HandlerThread, where MessageDispatcher kind 1 makes them on the codec. Message codes:
 * 0 queue, 1 secure queue, 2 open the flush gate, 3 set parameters.
 */
public class nH {
    // Pool of message params, shared by every enqueuer.
    public static final ArrayDeque<mH> r = new ArrayDeque<>();
    // Lock held around queueSecureInputBuffer.
    public static final Object s = new Object();

    public final MediaCodec l;
    public final HandlerThread thread;
    public MessageDispatcher handler;
    // The first codec error seen on the thread, rethrown by the next call.
    public final AtomicReference<RuntimeException> o = new AtomicReference<>();
    public final Gate p = new Gate();
    public boolean started;

    public nH(MediaCodec codec, HandlerThread thread) {
        this.l = codec;
        this.thread = thread;
    }

    public void start() {
        if (!started) {
            thread.start();
            handler = new MessageDispatcher(this, thread.getLooper(), 1);
            started = true;
        }
    }

    // The offset is not kept: the dispatcher queues every buffer at offset 0.
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        maybeThrowException();
        mH params = obtainParams();
        params.a = index;
        params.b = size;
        params.d = presentationTimeUs;
        params.e = flags;
        handler.obtainMessage(0, params).sendToTarget();
    }

    public void queueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo info, long presentationTimeUs, int flags) {
        maybeThrowException();
        mH params = obtainParams();
        params.a = index;
        params.b = 0;
        params.d = presentationTimeUs;
        params.e = flags;
        // The caller may reuse its CryptoInfo, so the queue keeps a copy.
        if (params.c == null) {
            params.c = new MediaCodec.CryptoInfo();
        }
        params.c.set(info.numSubSamples,
                info.numBytesOfClearData == null ? null : info.numBytesOfClearData.clone(),
                info.numBytesOfEncryptedData == null ? null : info.numBytesOfEncryptedData.clone(),
                info.key == null ? null : info.key.clone(),
                info.iv == null ? null : info.iv.clone(),
                info.mode);
        params.c.setPattern(info.getPattern());
        handler.obtainMessage(1, params).sendToTarget();
    }

    // Waits until the thread has handled everything queued before it.
    public void flush() {
        if (started) {
            p.close();
            handler.obtainMessage(2).sendToTarget();
            p.block();
        }
    }

    public void setParameters(Bundle params) {
        maybeThrowException();
        handler.obtainMessage(3, params).sendToTarget();
    }

    public void maybeThrowException() {
        RuntimeException error = o.getAndSet(null);
        if (error != null) {
            throw error;
        }
    }

    public void shutdown() {
        if (started) {
            flush();
            thread.quit();
        }
        started = false;
    }

    private static mH obtainParams() {
        synchronized (r) {
            return r.isEmpty() ? new mH() : r.removeFirst();
        }
    }

    /** ConditionVariable the flush waits on; c() opens it. */
    public static final class Gate extends ConditionVariable {
        public void c() {
            open();
        }
    }
}
