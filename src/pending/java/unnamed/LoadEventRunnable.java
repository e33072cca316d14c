/*
 * Carries one load event's arguments so they can be delivered later on whatever thread runs it.
 * run unpacks the pair, its first element as an Integer and its second as a source.h.b, and passes
 * them with the load data, the exception and the cancel flag to owner.this$0.h.B.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadEventRunnable implements Runnable {
    public final io.bidmachine.media3.exoplayer.i.a_2 owner;
    public final Pair pair;
    public final Settings3 dataSpec;
    public final MediaChunkInfo loadEventInfo;
    public final IOException exception;
    public final boolean wasCancelled;

    public LoadEventRunnable(io.bidmachine.media3.exoplayer.i.a_2 forwardingListener, Pair pair, Settings3 dataSpec, MediaChunkInfo mediaLoadData, IOException exception, boolean wasCancelled) {
        this.owner = forwardingListener;
        this.pair = pair;
        this.dataSpec = dataSpec;
        this.loadEventInfo = mediaLoadData;
        this.exception = exception;
        this.wasCancelled = wasCancelled;
    }

    @Override
    public final void run() {
        io.bidmachine.media3.exoplayer.i.a_2 forwardingListener = this.owner;
        forwardingListener.this$0.h.B((Integer) this.pair.first, (io.bidmachine.media3.exoplayer.source.h.b) this.pair.second, this.dataSpec, this.loadEventInfo, this.exception, this.wasCancelled);
    }
}
