/*
 * Holds an immutable description of a media timeline made of periods. Each period is a
 * ResponseBundle with a start timestamp and a list of AdSnapshot groups, and each group holds
 * TrackItem entries. A period's duration comes from the gap to the next period's timestamp, and
 * the last period is measured against windowStartTimeUs. copy keeps only the groups and items
 * named by a list of StreamKey selections and drops unselected periods. It then shifts the
 * remaining timestamps and windowStartTimeUs earlier by the durations it dropped.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class MediaPlaylist implements Identifiable {
    @Nullable
    public final Uri uri;
    @Nullable
    public final PlaylistManifest manifest;
    public final long defaultPositionUs;
    public final long windowStartTimeUs;
    public final boolean isLive;
    public final long durationUs;
    public final long liveOffsetUs;
    public final List<ResponseBundle> periods;
    @Nullable
    public final SourceInfo sourceInfo;
    public final long liveEdgeOffsetUs;
    public final long timeOffsetUs;
    @Nullable
    public final PlaylistMetadata metadata;
    public final long windowDurationUs;

    public MediaPlaylist(
            long durationUs,
            long windowStartTimeUs,
            long windowDurationUs,
            boolean isLive,
            long defaultPositionUs,
            long timeOffsetUs,
            long liveEdgeOffsetUs,
            long liveOffsetUs,
            @Nullable PlaylistManifest manifest,
            @Nullable SourceInfo sourceInfo,
            @Nullable PlaylistMetadata metadata,
            @Nullable Uri uri,
            ArrayList periods) {
        this.durationUs = durationUs;
        this.windowStartTimeUs = windowStartTimeUs;
        this.windowDurationUs = windowDurationUs;
        this.isLive = isLive;
        this.defaultPositionUs = defaultPositionUs;
        this.timeOffsetUs = timeOffsetUs;
        this.liveEdgeOffsetUs = liveEdgeOffsetUs;
        this.liveOffsetUs = liveOffsetUs;
        this.manifest = manifest;
        this.sourceInfo = sourceInfo;
        this.uri = uri;
        this.metadata = metadata;
        this.periods = periods;
    }

    public final ResponseBundle getPeriod(int periodIndex) {
        return this.periods.get(periodIndex);
    }

    /**
     * For the last period the result is windowStartTimeUs minus its timestamp, or the sentinel
     * when windowStartTimeUs is the sentinel; otherwise it is the next timestamp minus this one.
     * For example, timestamps 0, 5000000 and 12000000 with windowStartTimeUs 20000000 give
     * 5000000, 7000000 and 8000000.
     */
    public final long getPeriodDurationUs(int periodIndex) {
        long j;
        long j2;
        List<ResponseBundle> list = this.periods;
        if (periodIndex == list.size() - 1) {
            long j3 = this.windowStartTimeUs;
            if (j3 == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            j = j3;
            j2 = list.get(periodIndex).timestamp;
        } else {
            j = list.get(periodIndex + 1).timestamp;
            j2 = list.get(periodIndex).timestamp;
        }
        return j - j2;
    }

    public final long getPeriodDurationMs(int periodIndex) {
        return TimelineHelper.usToMs(getPeriodDurationUs(periodIndex));
    }

    @Override
    public final Object copy(List streamKeys) {
        // Keys are sorted so that those for the same period and snapshot index sit next to each
        // other, which the grouping loops rely on. A default StreamKey is appended so that polling
        // past the last real key still yields a key that can end the grouping.
        LinkedList linkedList = new LinkedList(streamKeys);
        Collections.sort(linkedList);
        linkedList.add(new StreamKey());
        ArrayList arrayList = new ArrayList();
        long j = 0;
        int i = 0;
        while (true) {
            List<ResponseBundle> list = this.periods;
            if (i >= list.size()) {
                break;
            }
            // A period is kept only when the next key names it; keys naming periods past the end
            // are never reached.
            if (((StreamKey) linkedList.peek()).b == i) {
                ResponseBundle period = getPeriod(i);
                List<AdSnapshot> list2 = period.items;
                StreamKey streamKey = (StreamKey) linkedList.poll();
                int i3 = streamKey.b;
                ArrayList arrayList2 = new ArrayList();
                while (true) {
                    int i4 = streamKey.c;
                    AdSnapshot adSnapshot = list2.get(i4);
                    List<TrackItem> list3 = adSnapshot.items;
                    ArrayList arrayList3 = new ArrayList();
                    // Collects the item at each key's index d while keys share this period b and
                    // snapshot c; a new c starts another AdSnapshot, and a new b ends the period.
                    do {
                        arrayList3.add(list3.get(streamKey.d));
                        streamKey = (StreamKey) linkedList.poll();
                        if (streamKey.b != i3) {
                            break;
                        }
                    } while (streamKey.c == i4);
                    arrayList2.add(new AdSnapshot(adSnapshot.timestamp, adSnapshot.priority, arrayList3, adSnapshot.impressions, adSnapshot.clicks, adSnapshot.errors));
                    if (streamKey.b != i3) {
                        // The first key of the next period is pushed back so that the outer loop's
                        // peek sees it.
                        linkedList.addFirst(streamKey);
                        // The kept period's timestamp moves earlier by j, the total duration of
                        // the dropped periods before it.
                        arrayList.add(new ResponseBundle(period.label, period.timestamp - j, arrayList2, period.extras));
                        break;
                    }
                }
            } else {
                // A dropped period adds its duration to j unless that duration is the sentinel.
                long periodDurationUs = getPeriodDurationUs(i);
                if (periodDurationUs != -9223372036854775807L) {
                    j += periodDurationUs;
                }
            }
            i++;
        }
        long j3 = this.windowStartTimeUs;
        // For example, dropping only a first period of 5000000 us makes j 5000000, so
        // windowStartTimeUs 20000000 becomes 15000000 and the next period's timestamp 5000000
        // becomes 0.
        long j2 = j3 != -9223372036854775807L ? j3 - j : -9223372036854775807L;
        return new MediaPlaylist(this.durationUs, j2, this.windowDurationUs, this.isLive, this.defaultPositionUs, this.timeOffsetUs,
                this.liveEdgeOffsetUs, this.liveOffsetUs, this.manifest, this.sourceInfo, this.metadata, this.uri, arrayList);
    }

}
