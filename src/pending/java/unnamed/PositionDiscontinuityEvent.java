/*
 * Captures the event time, the old and new positions and the discontinuity reason, and replays
 * them through DefaultAnalyticsCollector's static j0 to each AnalyticsListener it is invoked with.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;
    public final int discontinuityReason;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * The constructor takes the positions before the reason, but invoke passes the reason first;
     * keep both orders in mind when changing either.
     */
    public PositionDiscontinuityEvent(AnalyticsListener.EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.eventTime = eventTime;
        this.discontinuityReason = i;
        this.oldPosition = positionInfo;
        this.newPosition = positionInfo2;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.j0(eventTime, discontinuityReason, oldPosition, newPosition, (AnalyticsListener) obj);
    }
}
