/*
 * Each get returns a new, unstarted HandlerThread, which the caller must start; its name is built
 * from a fixed prefix and the track type.
 */
package unnamed;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

public final class HandlerThreadSupplier implements Supplier {
    public final int trackType;

    public HandlerThreadSupplier(int i) {
        this.trackType = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return new HandlerThread(io.bidmachine.media3.exoplayer.mediacodec.a_2.h(trackType, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}
