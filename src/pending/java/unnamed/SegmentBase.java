package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.C;
import com.google.common.math.BigIntegerMath;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

/**
 * Defines the location of data for a {@link Representation}.
 */
public abstract class SegmentBase {

    /**
     * Units per second for every time in timescale units here. Several conversions divide by it,
     * so zero makes them throw ArithmeticException.
     */
    public final long timescale;
    /**
     * In timescale units. getSegmentTimeUs subtracts it from timeline start times only.
     */
    public final long presentationTimeOffset;
    @Nullable
    public final RangedUri initialization;

    /**
     * @param initialization A {@link RangedUri} corresponding to initialization data, if such data
     *                       exists.
     * @param timescale      The timescale in units per second.
     */
    public SegmentBase(@Nullable final RangedUri initialization,
                       final long timescale,
                       final long presentationTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }

    /**
     * @param representation The {@link Representation} to which this segment base belongs.
     * @return A {@link RangedUri} defining the location of the initialization data for the
     * representation, or null if no initialization data exists.
     */
    public @Nullable
    RangedUri getInitialization(final Representation representation) {
        // The representation is ignored here; SegmentTemplate overrides this to build the URI from
        // a template instead.
        return initialization;
    }

    /**
     * Implementation of {@link SegmentBase} that defines a single media segment.
     */
    public static final class SingleSegmentBase extends SegmentBase {

        /**
         * Byte offset and byte length of the index data.
         */
        public final long indexStart;
        public final long indexLength;

        public SingleSegmentBase() {
            // No initialization, zero offsets and a zero-length index. Timescale 1 keeps any
            // division by timescale defined.
            this(null, 1, 0, 0, 0);
        }

        /**
         * @param initialization A {@link RangedUri} corresponding to initialization data, if such data
         *                       exists.
         * @param timescale      The timescale in units per second.
         * @param indexStart     The offset of the index data in bytes.
         * @param indexLength    The length of the index data in bytes.
         */
        public SingleSegmentBase(
                final @Nullable RangedUri initialization,
                final long timescale,
                final long presentationTimeOffset,
                final long indexStart,
                final long indexLength) {
            super(initialization, timescale, presentationTimeOffset);
            this.indexStart = indexStart;
            this.indexLength = indexLength;
        }

    }

    /**
     * A timed element for {@link MultiSegmentBase} that uses a SegmentTimeline to define segments.
     */
    public static final class SegmentTimelineElement {

        public final long startTime;
        public final long duration;

        /**
         * @param startTime The start time of the element, in timescale units.
         * @param duration  The duration of the element, in timescale units.
         */
        public SegmentTimelineElement(final long startTime, final long duration) {
            this.startTime = startTime;
            this.duration = duration;
        }

        @Override
        public boolean equals(final @Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Compares exact classes rather than using instanceof. Subclasses cannot exist anyway,
            // since the class is final.
            if (obj == null || SegmentTimelineElement.class != obj.getClass()) {
                return false;
            }
            final SegmentTimelineElement other = (SegmentTimelineElement) obj;
            return startTime == other.startTime && duration == other.duration;
        }

        @Override
        public int hashCode() {
            // The casts keep only the low 32 bits of each long. Equal elements still hash equal,
            // but for example startTime 0 and startTime 2^32 collide.
            return (int) startTime * 31 + (int) duration;
        }
    }

    /**
     * Implementation of {@link MultiSegmentBase} that defines each of its segments explicitly by a
     * list of {@link RangedUri}s.
     */
    public static final class SegmentList extends MultiSegmentBase {

        @Nullable
        public final List<RangedUri> segmentUrls;

        /**
         * @param initialization        A {@link RangedUri} corresponding to initialization data, if such
         *                              data exists.
         * @param timescale             The timescale in units per second.
         * @param presentationTimeOffset The presentation time offset, in units of "timescale".
         * @param startNumber           The sequence number of the first segment.
         * @param duration              The duration of each segment, in units of "timescale".
         * @param timeline              A segment timeline corresponding to the segments. If null, then all
         *                              segments are assumed to have uniform duration as defined by the duration
         *                              attribute.
         * @param availabilityTimeOffset The availability time offset in microseconds.
         * @param segmentUrls           The segments' URLs.
         * @param timeShiftBufferDepthMs The time shift buffer depth.
         * @param availabilityStartOffsetMs The availability start offset.
         */
        public SegmentList(
                final RangedUri initialization,
                final long timescale,
                final long presentationTimeOffset,
                final long startNumber,
                final long duration,
                @Nullable final List<SegmentTimelineElement> timeline,
                final long availabilityTimeOffset,
                @Nullable final List<RangedUri> segmentUrls,
                final long timeShiftBufferDepthMs,
                final long availabilityStartOffsetMs) {
            super(
                    initialization,
                    timescale,
                    presentationTimeOffset,
                    startNumber,
                    duration,
                    timeline,
                    availabilityTimeOffset,
                    timeShiftBufferDepthMs,
                    availabilityStartOffsetMs);
            this.segmentUrls = segmentUrls;
        }

        @Override
        public @Nullable
        RangedUri getSegmentUrl(final Representation.MultiSegmentRepresentation representation, final long sequenceNumber) {
            // startNumber maps to list index 0. For example, startNumber 1 and sequence 3 give
            // index 2. A sequence number outside the list makes List.get throw
            // IndexOutOfBoundsException.
            final int index = (int) (sequenceNumber - startNumber);
            return segmentUrls.get(index);
        }

        @Override
        public long getSegmentCount(final long periodDurationUs) {
            // The list size alone decides the count; periodDurationUs is ignored.
            return segmentUrls.size();
        }

        @Override
        public boolean isExplicit() {
            return true;
        }
    }

    /**
     * Implementation of {@link MultiSegmentBase} that builds its initialization and media segment
     * URLs from templates.
     */
    public static final class SegmentTemplate extends MultiSegmentBase {

        @Nullable
        public final UrlTemplate initializationTemplate;
        @Nullable
        public final UrlTemplate mediaTemplate;
        public final long segmentCount;

        public SegmentTemplate(final RangedUri initialization,
                               final long timescale,
                               final long presentationTimeOffset,
                               final long startNumber,
                               final long segmentCount,
                               final long duration,
                               @Nullable final List<SegmentTimelineElement> timeline,
                               final long availabilityTimeOffset,
                               @Nullable final UrlTemplate initializationTemplate,
                               @Nullable final UrlTemplate mediaTemplate,
                               final long timeShiftBufferDepthMs,
                               final long availabilityStartOffsetMs) {
            super(
                    initialization,
                    timescale,
                    presentationTimeOffset,
                    startNumber,
                    duration,
                    timeline,
                    availabilityTimeOffset,
                    timeShiftBufferDepthMs,
                    availabilityStartOffsetMs);
            this.initializationTemplate = initializationTemplate;
            this.mediaTemplate = mediaTemplate;
            this.segmentCount = segmentCount;
        }

        @Override
        public @Nullable
        RangedUri getInitialization(final Representation representation) {
            // A template takes precedence over the stored initialization. Segment number and time
            // are passed as 0.
            if (initializationTemplate != null) {
                final String urlString =
                        initializationTemplate.buildUri(
                                representation.format.a,
                                0,
                                representation.format.j,
                                0);

                // Start 0 with an unset length covers the whole resource.
                return new RangedUri(urlString, 0, C.LENGTH_UNSET);
            } else {
                return super.getInitialization(representation);
            }
        }

        @Override
        public RangedUri getSegmentUrl(final Representation.MultiSegmentRepresentation representation, final long sequenceNumber) {
            final long time;
            if (timeline != null) {
                // The raw timeline startTime, in timescale units, without subtracting
                // presentationTimeOffset.
                time = timeline.get((int) (sequenceNumber - startNumber)).startTime;
            } else {
                // For example, startNumber 1, duration 2000 and sequence 4 give time 6000.
                time = (sequenceNumber - startNumber) * duration;
            }
            final String uriString =
                    mediaTemplate.buildUri(
                            representation.format.a,
                            sequenceNumber,
                            representation.format.j,
                            time);
            return new RangedUri(uriString, /* start= */ 0, C.LENGTH_UNSET);
        }

        @Override
        public long getSegmentCount(final long periodDurationUs) {
            if (timeline != null) {
                // Precedence: timeline size, then the explicit segmentCount, then a count derived
                // from the period duration, else unset.
                return timeline.size();
            } else if (segmentCount != C.LENGTH_UNSET) {
                // For example, segmentCount 10 gives 10 with startNumber 1 and 11 with startNumber
                // 0.
                return segmentCount - startNumber + 1;
            } else if (periodDurationUs != C.TIME_UNSET) {
                // BigInteger keeps periodDurationUs * timescale from overflowing a long. Duration
                // 0 makes the divide throw ArithmeticException.
                final BigInteger periodDurationBig = BigInteger.valueOf(periodDurationUs);
                final BigInteger timescaleBig = BigInteger.valueOf(timescale);
                final BigInteger durationBig = BigInteger.valueOf(duration);
                final BigInteger microsecondsInSecond = BigInteger.valueOf(C.MICROS_PER_SECOND);
                // Ceiling counts a partial last segment. For a 10 s period with timescale 90000
                // and duration 180000 (2 s), the count is 5; an 11 s period gives 6.
                return BigIntegerMath.divide(
                        periodDurationBig.multiply(timescaleBig),
                        durationBig.multiply(microsecondsInSecond),
                        RoundingMode.CEILING).longValue();
            }
            // Nothing bounds the segments, so the count is left unset.
            return C.LENGTH_UNSET;
        }
    }

    /**
     * Implementation of {@link SegmentBase} that consists of multiple media segments.
     */
    public abstract static class MultiSegmentBase extends SegmentBase {

        @Nullable
        public final List<SegmentTimelineElement> timeline;
        /**
         * Sequence numbers become timeline indexes by subtracting startNumber.
         */
        public final long startNumber;
        /**
         * In timescale units; used only when timeline is null.
         */
        public final long duration;
        @VisibleForTesting
        public final long availabilityTimeOffset;
        /**
         * TIME_UNSET disables the live-window start in getFirstSegmentNum.
         */
        public final long timeShiftBufferDepthUs;
        /**
         * In microseconds; subtracted from the period time before looking up segments.
         */
        public final long availabilityStartOffset;

        /**
         * @param initialization        A {@link RangedUri} corresponding to initialization data, if such
         *                              data exists.
         * @param timescale             The timescale in units per second.
         * @param presentationTimeOffset The presentation time offset, in units of "timescale".
         * @param startNumber           The sequence number of the first segment.
         * @param duration              The duration of each segment, in units of "timescale".
         * @param timeline              A segment timeline corresponding to the segments. If null, then
         *                              segments are assumed to be of uniform duration as defined by the
         *                              duration field.
         * @param availabilityTimeOffset The availability time offset in microseconds.
         * @param timeShiftBufferDepthUs The time shift buffer depth in microseconds.
         * @param availabilityStartOffset The availability start offset in microseconds.
         */
        public MultiSegmentBase(
                final @Nullable RangedUri initialization,
                final long timescale,
                final long presentationTimeOffset,
                final long startNumber,
                final long duration,
                @Nullable final List<SegmentTimelineElement> timeline,
                final long availabilityTimeOffset,
                final long timeShiftBufferDepthUs,
                final long availabilityStartOffset) {
            super(initialization, timescale, presentationTimeOffset);
            this.startNumber = startNumber;
            this.duration = duration;
            this.timeline = timeline;
            this.availabilityTimeOffset = availabilityTimeOffset;
            this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
            this.availabilityStartOffset = availabilityStartOffset;
        }

        /**
         * Returns the number of available segments, given the duration of the underlying period and
         * the presentation time in microseconds.
         *
         * @param periodDurationUs The period duration in microseconds or {@link C#TIME_UNSET}.
         * @param periodTimeUs The presentation time in microseconds.
         */
        public long getSegmentNum(final long periodDurationUs, final long periodTimeUs) {
            final long segmentCount = getSegmentCount(periodDurationUs);
            // A bounded count is returned as is, and periodTimeUs is then ignored.
            if (segmentCount != C.LENGTH_UNSET) {
                return segmentCount;
            }

            // For example, with periodTimeUs 20,000,000, zero offsets, 2 s segments, startNumber 1
            // and no window: index 11 minus first 1 gives 10.
            final long segmentIndex =
                    getSegmentIndexForTime(
                            /* timeUs= */ periodTimeUs - availabilityStartOffset + availabilityTimeOffset,
                            periodDurationUs);
            return (int) (segmentIndex - getFirstSegmentNum(periodDurationUs, periodTimeUs));
        }

        /**
         * @param periodDurationUs The period duration in microseconds or {@link C#TIME_UNSET}.
         * @param periodTimeUs The presentation time in microseconds.
         * @return The number of the first segment available in the period.
         */
        public long getFirstSegmentNum(final long periodDurationUs, final long periodTimeUs) {
            final long segmentCount = getSegmentCount(periodDurationUs);
            // Only an unbounded count with a set buffer depth gets a moving window start.
            if (segmentCount == C.LENGTH_UNSET && timeShiftBufferDepthUs != C.TIME_UNSET) {
                // Try to resolve first sequence number for live window.
                final long windowStartTimeUs =
                        periodTimeUs - availabilityStartOffset - timeShiftBufferDepthUs;
                final long segmentIndexForOffsetTime = getSegmentIndexForTime(windowStartTimeUs, periodDurationUs);
                // For example, at 60 s with a 30 s depth and 2 s segments starting at 1, the
                // window starts at 30 s, giving 16. The result never falls below startNumber.
                return Math.max(startNumber, segmentIndexForOffsetTime);
            }
            return startNumber;
        }

        /**
         * Start of the segment relative to the period, in microseconds, rounded down. For example,
         * timescale 1000, duration 2000, startNumber 1 and sequence 3 give 4,000,000.
         */
        public final long getSegmentTimeUs(final long sequenceNumber) {
            final long unscaledSegmentTime;
            if (timeline != null) {
                final long segmentStartTime =
                        timeline.get((int) (sequenceNumber - startNumber)).startTime;
                unscaledSegmentTime = segmentStartTime - presentationTimeOffset;
            } else {
                unscaledSegmentTime = (sequenceNumber - startNumber) * duration;
            }
            return TimelineHelper.scaleLargeValue(unscaledSegmentTime, C.MICROS_PER_SECOND, timescale, RoundingMode.DOWN);
        }

        public final long getSegmentDurationUs(long sequenceNumber, long periodDurationUs) {
            if (timeline != null) {
                long duration = timeline.get((int) (sequenceNumber - startNumber)).duration;
                // Integer division truncates. For example, 3003 at timescale 30000 gives 100100
                // us.
                return duration * C.MICROS_PER_SECOND / timescale;
            } else {
                long segmentCount = getSegmentCount(periodDurationUs);
                // The last segment can only be identified when the count is bounded.
                boolean isLastSegment = segmentCount != C.LENGTH_UNSET
                        && sequenceNumber == (startNumber + segmentCount - 1);
                if (isLastSegment) {
                    // The final segment may have a different duration to the others.
                    long periodDurationUs1 = periodDurationUs;
                    // For example, a 9 s period with 2 s segments starting at 1: segment 5 starts
                    // at 8 s and lasts 1 s.
                    long startTimeOfLastSegmentUs = getSegmentTimeUs(sequenceNumber);
                    return periodDurationUs1 - startTimeOfLastSegmentUs;
                } else {
                    return duration * C.MICROS_PER_SECOND / timescale;
                }
            }
        }

        public abstract long getSegmentCount(long periodDurationUs);

        public abstract RangedUri getSegmentUrl(Representation.MultiSegmentRepresentation representation, long sequenceNumber);

        /**
         * @param timeUs The absolute time in microseconds.
         * @param periodDurationUs The period duration in microseconds or {@link C#TIME_UNSET}.
         * @return The index of the corresponding segment.
         */
        public final long getSegmentIndexForTime(final long timeUs, final long periodDurationUs) {
            final long firstSegmentNum = startNumber;
            final long segmentCount = getSegmentCount(periodDurationUs);

            // With no segments, startNumber is returned without searching.
            if (segmentCount == 0) {
                return firstSegmentNum;
            }
            if (timeline == null) {
                // Zero after truncation makes the next division throw. For example, 2 s segments,
                // startNumber 1 and 5 s give 3. The result is clamped below to startNumber, and
                // above only when the count is bounded.
                final long durationUs = duration * C.MICROS_PER_SECOND / timescale;
                final long segmentNum = (timeUs / durationUs) + startNumber;
                return segmentNum < firstSegmentNum ? firstSegmentNum
                        : segmentCount == C.LENGTH_UNSET ? segmentNum : Math.min(segmentNum, firstSegmentNum + segmentCount - 1);
            }
            // Binary search for the last segment that starts at or before the given time.

            // Initialize bounds for binary search.
            long lo = firstSegmentNum; // inclusive
            // The search runs over sequence numbers via getSegmentTimeUs, so timeline start times
            // must ascend.
            long hi = firstSegmentNum + segmentCount - 1; // inclusive
            while (lo <= hi) {
                final long mid = lo + (hi - lo) / 2;
                final long midTimeUs = getSegmentTimeUs(mid);
                if (midTimeUs < timeUs) {
                    lo = mid + 1;
                } else if (midTimeUs > timeUs) {
                    hi = mid - 1;
                } else {
                    return mid;
                }
            }
            // We failed to find an exact match for the requested time.
            return lo == firstSegmentNum ? lo : hi; // Choose the lower value by default.
        }

        public boolean isExplicit() {
            // Only a timeline makes this explicit; SegmentList overrides it to always return true.
            return timeline != null;
        }
    }
}
