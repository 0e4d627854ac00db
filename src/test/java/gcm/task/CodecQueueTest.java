/*
 * Runs a queue object on its own HandlerThread over a Robolectric decoder whose transform copies
 * input to output. One queued buffer must come out intact with its timestamp once flush returns.
 * Each bad call after that must surface only from maybeThrowException, as the matching exception
 * type. The timeout keeps a stuck handler thread from hanging the run.
 */
package gcm.task;

import static org.junit.Assert.*;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.HandlerThread;

import com.google.android.gms.internal.ads.nH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

/** The enqueuer's messages reach a MediaCodec on its thread; codec errors wait for the next call. */
@RunWith(RobolectricTestRunner.class)
public class CodecQueueTest {
    @Test(timeout = 20000)
    public void messagesReachTheCodecAndErrorsAreRecordedNotThrown() throws Exception {
        // 64 is the buffer size for both input and output; the lambda copies input bytes to output
        // unchanged.
        ShadowMediaCodec.addDecoder("audio/x-t4", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/x-t4");
        codec.configure(MediaFormat.createAudioFormat("audio/x-t4", 8000, 1), null, null, 0);
        codec.start();
        nH queue = new nH(codec, new HandlerThread("codec"));
        queue.start();
        // r is static and may hold entries from earlier runs, so it is emptied before being
        // counted.
        nH.r.clear();

        int in = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(in).put(new byte[] {1, 2, 3});
        queue.queueInputBuffer(in, 5, 3, 777L, 0);
        queue.flush();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        codec.dequeueOutputBuffer(info, 0); // output format change
        // The copy leaves size 3 and the third byte equal to 3, with the timestamp carried across.
        int out = codec.dequeueOutputBuffer(info, 0);
        assertEquals(3, info.size);
        assertEquals(777L, info.presentationTimeUs);
        assertEquals(3, codec.getOutputBuffer(out).get(2));
        assertEquals(1, nH.r.size());

        // The same buffer again: the codec no longer owns it.
        queue.queueInputBuffer(in, 0, 3, 0L, 0);
        queue.flush();
        // The failure happens on the handler thread; it is kept and thrown on the next
        // maybeThrowException.
        assertThrows(MediaCodec.CodecException.class, queue::maybeThrowException);

        MediaCodec.CryptoInfo crypto = new MediaCodec.CryptoInfo();
        crypto.set(1, new int[] {3}, new int[] {0}, new byte[16], new byte[16], MediaCodec.CRYPTO_MODE_UNENCRYPTED);
        // End of stream combined with decode-only is the flag set the codec rejects here.
        queue.queueSecureInputBuffer(codec.dequeueInputBuffer(0), 0, crypto, 0L,
                MediaCodec.BUFFER_FLAG_END_OF_STREAM | MediaCodec.BUFFER_FLAG_DECODE_ONLY);
        queue.flush();
        assertThrows(MediaCodec.InvalidBufferFlagsException.class, queue::maybeThrowException);

        Bundle params = new Bundle();
        // The session id is put as a string, so reading it as an int fails.
        params.putString(MediaFormat.KEY_AUDIO_SESSION_ID, "none");
        queue.setParameters(params);
        queue.flush();
        assertThrows(IllegalArgumentException.class, queue::maybeThrowException);
        // A message code the handler does not know fails with its number as the exception message.
        queue.handler.sendEmptyMessage(9);
        queue.flush();
        assertEquals("9", assertThrows(IllegalStateException.class, queue::maybeThrowException).getMessage());
        // A reported error is cleared, so this second call returns normally; r still counts only
        // the first buffer.
        queue.maybeThrowException();
        assertEquals(1, nH.r.size());
        queue.shutdown();
    }
}
