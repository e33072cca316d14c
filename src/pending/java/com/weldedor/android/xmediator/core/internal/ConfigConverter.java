/*
 * Turns a CacheSnapshot into one BehavioralStatsReport per cache entry, in the entries map's
 * iteration order. Per-ad-type stats and the event log are flattened into report records. Returns
 * null when the snapshot or its entries map is null, and an empty list when the map is empty.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import unnamed.CollectionUtils;

public abstract class ConfigConverter {
    public static ArrayList convert(CacheSnapshot cacheSnapshot) {
        Map map;
        if (cacheSnapshot == null || (map = cacheSnapshot.entries) == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            long longValue = ((Number) entry.getKey()).longValue();
            CachedEntry cachedEntry = (CachedEntry) entry.getValue();
            EntryTimings entryTimings = cachedEntry.timings;
            int i = entryTimings.count;
            // Millisecond times become whole seconds by integer division before the int cast; for
            // example, 1999 ms gives 1.
            int i2 = (int) (entryTimings.startMillis / 1000);
            int i3 = (int) (entryTimings.endMillis / 1000);
            Map map2 = entryTimings.adTypeStats;
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map2.size()));
            for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                // Keys become the AdType's string value. If two types shared a value, the later
                // entry would overwrite the earlier one.
                linkedHashMap.put(((AdType) entry2.getKey()).getValue(), entry2.getValue());
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
            for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Object key = entry3.getKey();
                AdTypeStats adTypeStats = (AdTypeStats) entry3.getValue();
                adTypeStats.getClass();
                // Only requests, fills, impressions and clicks are carried into each
                // PayloadRecord.
                linkedHashMap2.put(key, new PayloadRecord(adTypeStats.requests, adTypeStats.fills, adTypeStats.impressions, adTypeStats.clicks));
            }
            Iterable list = cachedEntry.eventLog.items;
            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                StatsEvent statsEvent = (StatsEvent) it.next();
                statsEvent.getClass();
                // A count of zero or less is reported as null rather than a number; for example,
                // count 0 gives null and count 3 gives 3.
                arrayList2.add(new StatsEventReport(statsEvent.id, statsEvent.name, statsEvent.value, statsEvent.count > 0 ? Integer.valueOf(statsEvent.count) : null));
            }
            arrayList.add(new BehavioralStatsReport(longValue, i, i2, i3, linkedHashMap2, arrayList2));
        }
        return arrayList;
    }
}
