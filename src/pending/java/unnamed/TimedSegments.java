/*
 * Immutable record of AdUnit segments with a start and an end time. The list is copied into an
 * ImmutableList, so later changes to the caller's list do not show here.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TimedSegments {
    public final long durationUs;
    public final long endTimeUs;
    public final ImmutableList<AdUnit> segments;
    public final long startTimeUs;

    public TimedSegments(List<AdUnit> list, long j, long j2) {
        this.segments = ImmutableList.copyOf(list);
        this.startTimeUs = j;
        this.endTimeUs = j2;
        // If either time equals -9223372036854775807 (Long.MIN_VALUE + 1), the duration takes that
        // same value.
        this.durationUs = (j == -9223372036854775807L || j2 == -9223372036854775807L) ? -9223372036854775807L : j + j2;
    }
}
