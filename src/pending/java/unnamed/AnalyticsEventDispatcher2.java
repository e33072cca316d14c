/*
 * Packs an int kind and two objects into one callback with two roles. As a ListenerSet event,
 * invoke hands each listener to a DefaultAnalyticsCollector helper, pairing the event time with
 * decoder counters for kind 0 and with Tracks otherwise. As a track info factory, create reads the
 * first object as DefaultTrackSelector parameters and the second as an int array. Each path casts,
 * so the constructor arguments must match the role used or the call throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

public final class AnalyticsEventDispatcher2 implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory {
    public final int kind;
    public final Object eventTime;
    public final Object payload;

    public AnalyticsEventDispatcher2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.eventTime = obj;
        this.payload = obj2;
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.eventTime, (int[]) this.payload, i, trackGroup, iArr);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.y((AnalyticsListener.EventTime) this.eventTime, (DecoderCounters) this.payload, (AnalyticsListener) obj);
                return;
            // Every non-zero kind, including negatives, lands here and takes the Tracks cast.
            default:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) this.eventTime, (Tracks) this.payload, (AnalyticsListener) obj);
                return;
        }
    }
}
