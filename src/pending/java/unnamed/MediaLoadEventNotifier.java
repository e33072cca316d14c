/*
 * Holds the details of one media load event and, when given a listener, reports them through its B
 * method together with two values taken from the event target.
 */
package unnamed;

import java.io.IOException;

public final class MediaLoadEventNotifier implements ValueAcceptor {
    public final io.bidmachine.media3.exoplayer.source.i.a_2 eventTarget;

    public final Settings3 settings;

    public final MediaChunkInfo chunkInfo;
    public final IOException error;

    public final boolean wasCanceled;

    public MediaLoadEventNotifier(io.bidmachine.media3.exoplayer.source.i.a_2 eventTarget, Settings3 settings, MediaChunkInfo chunkInfo, IOException error, boolean wasCanceled) {
        this.eventTarget = eventTarget;
        this.settings = settings;
        this.chunkInfo = chunkInfo;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void accept(Object obj) {
        // A listener of any other type fails the cast with ClassCastException.
        io.bidmachine.media3.exoplayer.source.i listener = (io.bidmachine.media3.exoplayer.source.i) obj;
        io.bidmachine.media3.exoplayer.source.i.a_2 target = this.eventTarget;
        // The argument order is the target's a and b, then settings, chunk info, error and the
        // canceled flag.
        listener.B(target.a, target.b, this.settings, this.chunkInfo, this.error, this.wasCanceled);
    }
}
