package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Three tiers of entries. A request always returns the low tier (values: the identifiers the SDK
 * has read, such as the ads IFA), plus the tier that matches its priority.
 */
public final class MemoryCacheStore implements InfoProvider {
    public final CachePriority defaultPriority;
    public LinkedHashMap<String, Object> values;
    public final LinkedHashMap<String, Object> mediumEntries;
    public final LinkedHashMap<String, Object> highEntries;

    public MemoryCacheStore() {
        CachePriority low = CachePriority.LOW;
        defaultPriority = low;
        values = new LinkedHashMap<>();
        mediumEntries = new LinkedHashMap<>();
        highEntries = new LinkedHashMap<>();
    }

    @Override
    public final Map<String, Object> collect(CachePriority priority) {
        if (priority == CachePriority.UNSET) {
            // UNSET falls back to LOW.
            priority = defaultPriority;
        }
        LinkedHashMap<String, Object> low = this.values;
        Map<String, Object> medium;
        if (priority == CachePriority.MEDIUM) {
            medium = this.mediumEntries;
        } else {
            medium = MapsKt.emptyMap();
        }
        // LOW returns only low entries. MEDIUM returns low plus medium. HIGH returns low plus
        // high, without medium.
        Map<String, Object> merged = MapsKt.plus(low, medium);
        Map<String, Object> high;
        if (priority == CachePriority.HIGH) {
            high = this.highEntries;
        } else {
            high = MapsKt.emptyMap();
        }
        return MapsKt.plus(merged, high);
    }

    @Override
    public final void close() {
        // Only the low tier is cleared. Medium and high entries persist.
        values.clear();
    }

    @Override
    public final void attach(Application application) {
        // Only the low tier is reset on attach.
        values = new LinkedHashMap<>();
    }
}
