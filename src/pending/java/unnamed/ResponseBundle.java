/*
 * Holds a nullable label, a timestamp and read-only views of a snapshot list and a path list.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResponseBundle {
    public final List<AdSnapshot> forwardMap;
    public final long timestamp;
    public final List<ArchivePath> isbnMap;
    @Nullable
    public final String label;

    public ResponseBundle(@Nullable String label, long timestamp, ArrayList snapshots, List paths) {
        this.label = label;
        this.timestamp = timestamp;
        // unmodifiableList wraps instead of copying, so later changes to the passed lists still
        // show through these fields.
        this.forwardMap = Collections.unmodifiableList(snapshots);
        this.isbnMap = Collections.unmodifiableList(paths);
    }

    public ResponseBundle() {
        // The no-argument constructor throws NullPointerException and never yields an instance.
        throw null;
    }
}
