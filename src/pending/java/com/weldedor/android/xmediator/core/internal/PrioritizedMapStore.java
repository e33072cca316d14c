/*
 * Keeps three insertion-ordered maps, one for each priority level, and serves a merged read-only
 * view for a requested priority. mapsForPriority always starts from the low map and adds the
 * medium or high map on top, with the later map's value winning on a shared key. close and
 * initialize only touch the low map, so entries in the medium and high maps outlive both calls.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import unnamed.EmptyMap;

public final class PrioritizedMapStore implements PrioritizedMapSource {
    /**
     * Always LOW, because the constructor sets it and nothing reassigns it.
     */
    public final PriorityType defaultPriority;
    public LinkedHashMap lowPriorityMap;
    public final LinkedHashMap mediumPriorityMap;
    public final LinkedHashMap highPriorityMap;

    public PrioritizedMapStore() {
        PriorityType priority = PriorityType.LOW;
        this.defaultPriority = priority;
        this.lowPriorityMap = new LinkedHashMap();
        this.mediumPriorityMap = new LinkedHashMap();
        this.highPriorityMap = new LinkedHashMap();
    }

    // The low-priority map always applies; the medium or high map only at exactly that priority.
    @Override
    public final Map mapsForPriority(PriorityType priorityType) {
        // UNSET resolves to LOW, so it returns only the low-priority entries.
        if (priorityType == PriorityType.UNSET) {
            priorityType = this.defaultPriority;
        }
        LinkedHashMap map = this.lowPriorityMap;
        Map emptyMap = EmptyMap.INSTANCE;
        Map merged = MapsKt.plus(map, priorityType == PriorityType.MEDIUM ? this.mediumPriorityMap : emptyMap);
        if (priorityType == PriorityType.HIGH) {
            emptyMap = this.highPriorityMap;
        }
        // MapsKt.plus builds a new map in which the right-hand entries override. For example, low
        // {a=1} and high {a=2} asked at HIGH give {a=2}.
        return MapsKt.plus(merged, emptyMap);
    }

    @Override
    public final void close() {
        // Only the low map is emptied; medium and high entries stay.
        this.lowPriorityMap.clear();
    }

    @Override
    public final void initialize(Application context) {
        // Replaces the low map with an empty one instead of clearing it, so a map returned earlier
        // by mapsForPriority is not affected; the context argument is not read.
        this.lowPriorityMap = new LinkedHashMap();
    }
}
