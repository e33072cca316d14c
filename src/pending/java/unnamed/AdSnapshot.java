/*
 * Holds a time, a count and four lists, and exposes each list through
 * Collections.unmodifiableList, so callers cannot add or remove entries through these fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdSnapshot {
    public final long time;
    public final int count;
    public final List<SnapshotItem> items;
    public final List<SnapshotEvent> impressions;
    public final List<SnapshotEvent> clicks;
    public final List<SnapshotEvent> errors;

    public AdSnapshot(long time, int count, ArrayList items, List impressions, List clicks, List errors) {
        this.time = time;
        this.count = count;
        // These are read-only views, not copies, so later changes to the passed lists show
        // through; a null list throws NullPointerException here.
        this.items = Collections.unmodifiableList(items);
        this.impressions = Collections.unmodifiableList(impressions);
        this.clicks = Collections.unmodifiableList(clicks);
        this.errors = Collections.unmodifiableList(errors);
    }
}
