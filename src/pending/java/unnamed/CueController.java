/*
 * Declares a time-indexed cue store: add segments at a time, query cues at a time, find adjacent
 * change times, and discard older cues or clear them all.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface CueController {
    boolean addSegments(TimedSegments timedSegments, long timeUs);

    void clear();

    void discardCuesBeforeTimeUs(long timeUs);

    ImmutableList<AdUnit> getCuesAtTimeUs(long timeUs);

    long getNextCueChangeTimeUs(long timeUs);

    long getPreviousCueChangeTimeUs(long timeUs);
}
