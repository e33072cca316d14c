/*
 * Holds the arguments of one load event until the runnable runs. run unpacks the pair, the first
 * element as an Integer and the second cast to h.b, and passes them with the other three stored
 * values to i on the dispatcher reached through listener.this$0.h.
 */
package unnamed;

import android.util.Pair;

public final class MediaPeriodLoadRunnable implements Runnable {
    public final io.bidmachine.media3.exoplayer.i.a_2 listener;
    public final Pair mediaPeriodInfo;
    public final Settings3 loadEventInfo;
    public final MediaChunkInfo mediaLoadData;
    public final int reason;

    public MediaPeriodLoadRunnable(final io.bidmachine.media3.exoplayer.i.a_2 listener, final Pair pair, final Settings3 rule, final MediaChunkInfo format, final int i) {
        this.listener = listener;
        this.mediaPeriodInfo = pair;
        this.loadEventInfo = rule;
        this.mediaLoadData = format;
        this.reason = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        io.bidmachine.media3.exoplayer.source.i eventDispatcher = this.listener.this$0.h;
        Pair pair = this.mediaPeriodInfo;
        eventDispatcher.i((Integer) pair.first, (io.bidmachine.media3.exoplayer.source.h.b) pair.second, this.loadEventInfo, this.mediaLoadData, this.reason);
    }
}
