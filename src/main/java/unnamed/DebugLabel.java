/*
 * Immutable label text whose string form is built once, on the first toString call, and kept in
 * cachedLabel with the instance's hexadecimal hash code appended.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Label whose string form also carries the instance's hash code.
 */
public final class DebugLabel {
    @NonNull
    public final String label;

    public DebugLabel(@NonNull String label) {
        this.label = label;
    }

    @Nullable
    public String cachedLabel;

    @NonNull
    @Override
    public final String toString() {
        if (cachedLabel == null) {
            // For label "name" and hash code 255 this gives "name @ff". Later calls return the
            // stored string.
            cachedLabel = label + " @" + Integer.toHexString(hashCode());
        }
        return cachedLabel;
    }
}
