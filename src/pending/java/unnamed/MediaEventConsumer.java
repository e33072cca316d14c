/*
 * Captures a media period info, a Settings3, a MediaChunkInfo and an int code. On accept, it
 * passes the period info's a and b fields plus the other three values, in that order, to the i
 * method of the received object.
 */
package unnamed;

public final class MediaEventConsumer implements ValueAcceptor {
    public final Settings3 eventDispatcher;
    public final io.bidmachine.media3.exoplayer.source.i.a_2 mediaPeriodInfo;
    public final int eventTypeCode;
    public final MediaChunkInfo eventListener;

    public MediaEventConsumer(io.bidmachine.media3.exoplayer.source.i.a_2 mediaPeriodInfo, Settings3 eventDispatcher, MediaChunkInfo eventListener, int eventTypeCode) {
        this.mediaPeriodInfo = mediaPeriodInfo;
        this.eventDispatcher = eventDispatcher;
        this.eventListener = eventListener;
        this.eventTypeCode = eventTypeCode;
    }

    @Override
    public final void accept(Object object) {
        ((io.bidmachine.media3.exoplayer.source.i)object).i(this.mediaPeriodInfo.a, this.mediaPeriodInfo.b, this.eventDispatcher, this.eventListener, this.eventTypeCode);
    }
}
