package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.EmptyMap;

/**
 * Three tiers of entries. A request always returns the low tier, plus the tier that matches its
 * priority.
 */
public final class MemoryCacheStore implements MemoryCache2 {
    public final CachePriority defaultPriority;
    public LinkedHashMap lowEntries;
    public final LinkedHashMap mediumEntries;
    public final LinkedHashMap highEntries;

    public MemoryCacheStore() {
        CachePriority low = CachePriority.LOW;
        defaultPriority = low;
        lowEntries = new LinkedHashMap<>();
        mediumEntries = new LinkedHashMap<>();
        highEntries = new LinkedHashMap<>();
    }

    @Override
    public final Map collect(CachePriority priority) {
        if (priority == CachePriority.UNSET) {
            // UNSET falls back to LOW.
            priority = defaultPriority;
        }
        LinkedHashMap low = this.lowEntries;
        Map medium;
        if (priority == CachePriority.MEDIUM) {
            medium = this.mediumEntries;
        } else {
            medium = EmptyMap.INSTANCE;
        }
        // LOW returns only low entries. MEDIUM returns low plus medium. HIGH returns low plus
        // high, without medium.
        LinkedHashMap merged = kotlin.collections.b.h(low, medium);
        Map high;
        if (priority == CachePriority.HIGH) {
            high = this.highEntries;
        } else {
            high = EmptyMap.INSTANCE;
        }
        return kotlin.collections.b.h(merged, high);
    }

    @Override
    public final void close() {
        // Only the low tier is cleared. Medium and high entries persist.
        lowEntries.clear();
    }

    @Override
    public final void initialize(Application application) {
        // Only the low tier is reset on initialize.
        lowEntries = new LinkedHashMap<>();
    }
}
