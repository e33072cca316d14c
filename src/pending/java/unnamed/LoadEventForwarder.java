/*
 * Carries three captured values and delivers them to a listener through either of two callback
 * interfaces. accept casts them for a bidmachine-packaged source listener and calls its t, passing
 * the dispatcher's a field first. invoke passes them, together with the AnalyticsListener, to the
 * media3 analytics collector's static o0. The fields are cast only when a callback runs, so each
 * instance suits only the interface whose types it was built with.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEventForwarder implements ListenerSet.Event, ListenerAction {

    /**
     * Holds a different type under each callback: an event dispatcher for accept and an EventTime
     * for invoke.
     */
    public final Object target;
    public final Object loadEventInfo;
    public final Object mediaLoadData;

    public LoadEventForwarder(Object target, Object loadEventInfo, Object mediaLoadData) {
        this.target = target;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void accept(Object obj) {
        io.bidmachine.media3.exoplayer.source.i.a_2 eventDispatcher = (io.bidmachine.media3.exoplayer.source.i.a_2) this.target;
        io.bidmachine.media3.exoplayer.source.h.b loadInfo = (io.bidmachine.media3.exoplayer.source.h.b) this.loadEventInfo;
        MediaChunkInfo mediaChunkInfo = (MediaChunkInfo) this.mediaLoadData;
        ((io.bidmachine.media3.exoplayer.source.i) obj).t(eventDispatcher.a, loadInfo, mediaChunkInfo);
    }

    /**
     * Used when the instance is sent through a media3 ListenerSet, once for each registered
     * analytics listener.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.o0((AnalyticsListener.EventTime) this.target, (LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.mediaLoadData, (AnalyticsListener) obj);
    }

}
