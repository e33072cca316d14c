/*
 * Immutable value with equality and hashing defined over all three fields, so instances compare by
 * content and can serve as hash keys.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.common.primitives.Longs;

/**
 * Creation time, modification time and timescale of an MP4 timestamp.
 */
public final class Mp4Timestamp implements Mp4Boxes.TimestampListener {
    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Mp4Timestamp)) return false;
        Mp4Timestamp mp4Timestamp = (Mp4Timestamp) other;
        return this.creationTime == mp4Timestamp.creationTime
                && this.modificationTime == mp4Timestamp.modificationTime
                && this.timescale == mp4Timestamp.timescale;
    }

    @Override
    public final int hashCode() {
        // Starts at 17 and folds in each field's Longs.hashCode with factor 31, so equal fields
        // give equal hashes. Example: all three fields zero give 17*31*31*31 = 506447.
        int result = 17;
        result = 31 * result + Longs.hashCode(creationTime);
        result = 31 * result + Longs.hashCode(modificationTime);
        result = 31 * result + Longs.hashCode(timescale);
        return result;
    }

    @Override
    public final String toString() {
        // Example output for (1, 2, 1000): "Mp4Timestamp: creation time=1, modification time=2,
        // timescale=1000".
        return "Mp4Timestamp: creation time="
                + creationTime
                + ", modification time="
                + modificationTime
                + ", timescale="
                + timescale;
    }
}
