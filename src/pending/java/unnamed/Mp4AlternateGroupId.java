/*
 * Value object wrapping an int group id, with equality, hashing and text form all derived from
 * that id alone.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class Mp4AlternateGroupId implements Mp4Boxes.TimestampListener {
    public final int groupId;

    public Mp4AlternateGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4AlternateGroupId)) {
            return false;
        }
        Mp4AlternateGroupId otherGroup = (Mp4AlternateGroupId) obj;
        return this.groupId == otherGroup.groupId;
    }

    /**
     * Returning the id itself keeps hashCode consistent with equals: two instances built with 5
     * are equal and both hash to 5.
     */
    @Override
    public final int hashCode() {
        return this.groupId;
    }

    @Override
    public final String toString() {
        return "Mp4AlternateGroup: " + this.groupId;
    }
}
