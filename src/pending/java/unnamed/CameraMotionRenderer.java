/*
 * Reads camera-motion samples from the stream and hands each decoded rotation to a listener that
 * is set through handleMessage. The format check accepts only the "application/x-camera-motion"
 * MIME type. render reads samples up to 100 ms ahead of the playback position and decodes three
 * floats from each 16-byte payload. It passes them, with the sample time minus l_2, to the
 * listener. Both h and j call onCameraMotionReset, and j also clears lastSampleTimeUs so that
 * render starts reading again.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.bidmachine.media3.decoder.DecoderInputBuffer;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends io.bidmachine.media3.exoplayer.b {
    @Nullable
    public CameraMotionListener listener;
    /**
     * Time of the last sample read. It is set to Long.MIN_VALUE in j, which makes the render loop
     * condition true again.
     */
    public long lastSampleTimeUs;
    public final DecoderInputBuffer inputBuffer = new DecoderInputBuffer(1);
    public final ByteReader parsableBuffer = new ByteReader();

    public CameraMotionRenderer() {
        super(6);
    }

    @Override
    public final int a(io.bidmachine.media3.common.a_2 format) {
        return "application/x-camera-motion".equals(format.n) ? io.bidmachine.media3.exoplayer.l.create(4, 0, 0, 0) : io.bidmachine.media3.exoplayer.l.create(0, 0, 0, 0);
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final void h() {
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
    }

    @Override
    public final void handleMessage(int messageType, @Nullable Object obj) throws ExoPlaybackException {
        // Only message type 8 is handled. It replaces the listener, and a null object clears it,
        // which render and the reset paths tolerate because they check for null.
        if (messageType == 8) {
            this.listener = (CameraMotionListener) obj;
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void j(long positionUs, boolean joining) {
        this.lastSampleTimeUs = Long.MIN_VALUE;
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Reads ahead until the stream ends or the last sample lies 100000 µs or more past
        // positionUs. For example, at positionUs 2000000 the loop stops once a sample at 2100000
        // or later has been read.
        while (!hasReadStreamToEnd() && this.lastSampleTimeUs < 100000 + positionUs) {
            DecoderInputBuffer decoderInputBuffer = this.inputBuffer;
            decoderInputBuffer.d();
            FormatHolder formatHolder = this.d;
            // The shared format holder is cleared before every read.
            formatHolder.clear();
            // Any result other than -4, or a buffer with flag bit 4 set, ends this render call.
            // Reading resumes on the next call.
            if (p(formatHolder, decoderInputBuffer, 0) == -4 && !decoderInputBuffer.b(4)) {
                long sampleTimeUs = decoderInputBuffer.g;
                this.lastSampleTimeUs = sampleTimeUs;
                // Samples before m still advance lastSampleTimeUs but are not delivered to the
                // listener.
                boolean beforeStart = sampleTimeUs < this.m;
                if (this.listener != null && !beforeStart) {
                    decoderInputBuffer.g();
                    ByteBuffer byteBuffer = decoderInputBuffer.e;
                    int value = StaticInitHelper.value;
                    float[] rotation = null;
                    // Only 16-byte payloads are parsed. Any other size leaves rotation null, and
                    // the sample is dropped without a callback.
                    if (byteBuffer.remaining() == 16) {
                        ByteReader byteReader = this.parsableBuffer;
                        byte[] array = byteBuffer.array();
                        int limit = byteBuffer.limit();
                        byteReader.reset(array, limit);
                        // Skip the 4-byte header and read three floats
                        byteReader.setPosition(byteBuffer.arrayOffset() + 4);
                        float[] values = new float[3];
                        for (int i = 0; i < 3; i++) {
                            // Each value is the int's bit pattern reinterpreted as a float.
                            values[i] = Float.intBitsToFloat(byteReader.readLittleInt());
                        }
                        rotation = values;
                    }
                    if (rotation != null) {
                        this.listener.onCameraMotion(this.lastSampleTimeUs - l_2, rotation);
                    }
                }
            } else {
                return;
            }
        }
    }
}
