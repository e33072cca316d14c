/*
 * Immutable value describing one media period: an id, start, requested content position, end and
 * duration in microseconds, plus flags about what follows the period. The constructor checks that
 * the flags agree with each other. The two with-methods make modified copies and return the same
 * instance when the value is unchanged. equals and hashCode cover all ten fields, so instances
 * compare and hash by value.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class MediaPeriodInfo {

    public final io.bidmachine.media3.exoplayer.source.h.b periodId;
    public final long startPositionUs;
    public final long requestedContentPositionUs;
    public final long endPositionUs;
    public final long durationUs;
    public final boolean isLastInTimelinePeriod;
    public final boolean isLastInTimelineWindow;
    public final boolean isFinal;
    public final boolean isFollowedByAd;
    public final boolean isFollowedByDiscontinuity;

    public MediaPeriodInfo(
            io.bidmachine.media3.exoplayer.source.h.b id,
            long startPositionUs,
            long requestedContentPositionUs,
            long endPositionUs,
            long durationUs,
            boolean isLastInTimelinePeriod,
            boolean isLastInTimelineWindow,
            boolean isFinal,
            boolean isFollowedByAd,
            boolean isFollowedByDiscontinuity) {
        // Each check receives true only for a legal combination. A following discontinuity or ad
        // requires isFinal, and the last period of a timeline window may not be final or be
        // followed by an ad or a discontinuity. For example, isFollowedByAd = true with isFinal =
        // false passes !true || false = false to the second check.
        Assertions.l(!isFollowedByDiscontinuity || isFinal);
        Assertions.l(!isFollowedByAd || isFinal);
        Assertions.l(!isLastInTimelineWindow
                || (!isFinal && !isFollowedByAd && !isFollowedByDiscontinuity));
        this.periodId = id;
        this.startPositionUs = startPositionUs;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.isLastInTimelinePeriod = isLastInTimelinePeriod;
        this.isLastInTimelineWindow = isLastInTimelineWindow;
        this.isFinal = isFinal;
        this.isFollowedByAd = isFollowedByAd;
        this.isFollowedByDiscontinuity = isFollowedByDiscontinuity;
    }

    /** Returns a copy of this info with the given {@link #startPositionUs}, or this if unchanged. */
    public MediaPeriodInfo withStartPositionUs(long startPositionUs) {
        // Returning this when the position is equal avoids an allocation, so a reference
        // comparison shows whether anything changed. Every other field is copied as is, so the
        // copy passes through the same constructor checks.
        return startPositionUs == this.startPositionUs ? this : new MediaPeriodInfo(periodId, startPositionUs, requestedContentPositionUs, endPositionUs, durationUs, isLastInTimelinePeriod, isLastInTimelineWindow, isFinal, isFollowedByAd, isFollowedByDiscontinuity);
    }

    /**
     * Returns a copy of this info with the given {@link #requestedContentPositionUs}, or this if unchanged.
     */
    public MediaPeriodInfo withRequestedContentPositionUs(long requestedContentPositionUs) {
        return requestedContentPositionUs == this.requestedContentPositionUs ? this : new MediaPeriodInfo(periodId, startPositionUs, requestedContentPositionUs, endPositionUs, durationUs, isLastInTimelinePeriod, isLastInTimelineWindow, isFinal, isFollowedByAd, isFollowedByDiscontinuity);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MediaPeriodInfo mediaPeriodInfo = (MediaPeriodInfo) o;

        // The primitive fields are compared first, and periodId, the only object field, comes last
        // through Objects.equals, which treats two nulls as equal.
        return startPositionUs == mediaPeriodInfo.startPositionUs
                && requestedContentPositionUs == mediaPeriodInfo.requestedContentPositionUs
                && endPositionUs == mediaPeriodInfo.endPositionUs
                && durationUs == mediaPeriodInfo.durationUs
                && isLastInTimelinePeriod == mediaPeriodInfo.isLastInTimelinePeriod
                && isLastInTimelineWindow == mediaPeriodInfo.isLastInTimelineWindow
                && isFinal == mediaPeriodInfo.isFinal
                && isFollowedByAd == mediaPeriodInfo.isFollowedByAd
                && isFollowedByDiscontinuity == mediaPeriodInfo.isFollowedByDiscontinuity
                && Objects.equals(periodId, mediaPeriodInfo.periodId);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + periodId.hashCode();
        // Each long is cast to int, which keeps only its low 32 bits. So startPositionUs =
        // 4294967301 (2^32 + 5) adds the same 5 as startPositionUs = 5; such values collide, but
        // equal objects still get equal hashes.
        result = 31 * result + (int) startPositionUs;
        result = 31 * result + (int) requestedContentPositionUs;
        result = 31 * result + (int) endPositionUs;
        result = 31 * result + (int) durationUs;
        result = 31 * result + (isLastInTimelinePeriod ? 1 : 0);
        result = 31 * result + (isLastInTimelineWindow ? 1 : 0);
        result = 31 * result + (isFinal ? 1 : 0);
        result = 31 * result + (isFollowedByAd ? 1 : 0);
        result = 31 * result + (isFollowedByDiscontinuity ? 1 : 0);
        return result;
    }
}
