/*
 * Holds an ordered list of slow-motion segments and checks on construction that no segment starts
 * before the previous one ends; each segment in turn needs a start strictly before its end. Both
 * classes compare and hash by their fields, so equal contents mean equal objects.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class SlowMotionData2 implements Mp4Boxes.TimestampListener {
    public final ArrayList segments;

    public SlowMotionData2(ArrayList arrayList) {
        // The caller's list is kept as is, so the check covers only its contents at this moment.
        this.segments = arrayList;
        boolean overlapping = false;
        // Each start is compared with the previous end, so touching segments pass: 0 to 100 then
        // 100 to 200 is fine, while 0 to 100 then 50 to 150 fails because 50 < 100. An empty list
        // passes.
        if (!arrayList.isEmpty()) {
            long previousEnd = ((Segment) arrayList.get(0)).endTimeMs;
            int i = 1;
            while (true) {
                if (i >= arrayList.size()) {
                    break;
                } else if (((Segment) arrayList.get(i)).startTimeMs < previousEnd) {
                    overlapping = true;
                    break;
                } else {
                    previousEnd = ((Segment) arrayList.get(i)).endTimeMs;
                    i++;
                }
            }
        }
        Preconditions2.checkArgument(!overlapping);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // An exact class match is required, and list equality is order-sensitive.
            if (obj == null || SlowMotionData2.class != obj.getClass()) {
                return false;
            }
            return this.segments.equals(((SlowMotionData2) obj).segments);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }

    public static final class Segment {
        public final int speedDivisor;

        public final long endTimeMs;
        public final long startTimeMs;

        public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
            // Zero-length segments, where start equals end, fail this check.
            Preconditions2.checkArgument(startTimeMs < endTimeMs);
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj == null || Segment.class != obj.getClass()) {
                    return false;
                }
                Segment segment = (Segment) obj;
                return this.startTimeMs == segment.startTimeMs && this.endTimeMs == segment.endTimeMs && this.speedDivisor == segment.speedDivisor;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes the same three fields that equals compares, which keeps the two consistent.
            return Objects.hash(Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
        }

        @Override
        public final String toString() {
            int version = TimelineHelper.version;
            Locale locale = Locale.US;
            return Logger2.builderOf("Segment: startTimeMs=", this.startTimeMs, ", endTimeMs=").append(this.endTimeMs).append(", speedDivisor=").append(this.speedDivisor).toString();
        }
    }
}
