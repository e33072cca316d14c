/*
 * Turns a subtitle's event timeline into timed cue segments pushed to an acceptor. Method a emits
 * the segment that starts at one event index and lasts until the next event. Method b emits
 * segments starting at the requested time, or at the first event when no time is set. When
 * useOffset is true, b then wraps around and emits the segments before that time.
 */
package unnamed;

import androidx.media3.common.C;

import java.util.List;

public final class CueEmitter {
    public static void a(SubtitleSource subtitle, int i10, ValueAcceptor<TimedSegments> valueAcceptor) {
        long eventTime = subtitle.getEventTime(i10);
        List<AdUnit> cues = subtitle.getCues(eventTime);
        if (!cues.isEmpty()) {
            // A non-empty cue list on the last event has no following event to end it, so
            // throwIllegalState is called.
            if (i10 == subtitle.getEventTimeCount() - 1) {
                TrackGroupCreator.throwIllegalState();
                return;
            }
            long eventTime2 = subtitle.getEventTime(i10 + 1) - subtitle.getEventTime(i10);
            // Segments of zero or negative length, from equal or decreasing event times, are
            // dropped.
            if (eventTime2 > 0) {
                valueAcceptor.accept(new TimedSegments(cues, eventTime, eventTime2));
            }
        }
    }

    public static void b(SubtitleSource subtitle, SubtitleParser.ParseOptions options, ValueAcceptor<TimedSegments> valueAcceptor) {
        boolean z10;
        int nextEventTimeIndex;
        long j10 = options.timeUs;
        // With no start time, emission starts at event 0 and the partial-segment and wrap-around
        // steps emit nothing.
        if (j10 == C.TIME_UNSET) {
            nextEventTimeIndex = 0;
        } else {
            nextEventTimeIndex = subtitle.getNextEventTimeIndex(j10);
            if (nextEventTimeIndex == -1) {
                nextEventTimeIndex = subtitle.getEventTimeCount();
            }
            // An event exactly at timeUs is included by stepping back one index, so it is emitted
            // in full rather than skipped.
            if (nextEventTimeIndex > 0 && subtitle.getEventTime(nextEventTimeIndex - 1) == j10) {
                nextEventTimeIndex--;
            }
        }
        z10 = false;
        if (j10 != C.TIME_UNSET && nextEventTimeIndex < subtitle.getEventTimeCount()) {
            List<AdUnit> cues = subtitle.getCues(j10);
            long eventTime = subtitle.getEventTime(nextEventTimeIndex);
            // When timeUs falls strictly before the start event while cues are active, the partial
            // segment from timeUs up to that event is emitted first.
            if (!cues.isEmpty() && j10 < eventTime) {
                valueAcceptor.accept(new TimedSegments(cues, j10, eventTime - j10));
                z10 = true;
            }
        }
        // Example: events at 0, 10, 20 and 30 with timeUs 15, and getNextEventTimeIndex returning
        // 2, emit [15,+5) and then index 2 as [20,+10).
        for (int i = nextEventTimeIndex; i < subtitle.getEventTimeCount(); i++) {
            a(subtitle, i, valueAcceptor);
        }
        if (options.useOffset) {
            // Stepping back keeps the event that straddles timeUs from being emitted in full
            // during the wrap; in the example, index 0 gives [0,+10) and the piece below gives
            // [10,+5).
            if (z10) {
                nextEventTimeIndex--;
            }
            for (int i10 = 0; i10 < nextEventTimeIndex; i10++) {
                a(subtitle, i10, valueAcceptor);
            }
            if (z10) {
                // Emits the leading part of the straddling event, from its start up to timeUs.
                valueAcceptor.accept(new TimedSegments(subtitle.getCues(j10), subtitle.getEventTime(nextEventTimeIndex), j10 - subtitle.getEventTime(nextEventTimeIndex)));
            }
        }
    }
}
