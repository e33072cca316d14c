/*
 * Converts a map of EntityRecord values keyed by string into a list of EntityDto objects, one per
 * entry, in the map's order. Each DTO carries the two periods in whole seconds and the per-ad-type
 * settings re-keyed by AdType.getValue(). It also carries the record's entry items, with
 * non-positive counts cleared.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import unnamed.fy0;

public abstract class EntityMapper {
    public static ArrayList toDtoList(LinkedHashMap records) {
        // A null map gives null rather than an empty list.
        if (records == null) {
            return null;
        }
        ArrayList result = new ArrayList(records.size());
        for (Map.Entry entry : (Set<Map.Entry>) records.entrySet()) {
            String key = (String) entry.getKey();
            EntityRecord record = (EntityRecord) entry.getValue();
            EntitySettings settings = record.settings;
            // Integer division truncates before the int cast, so 1500 ms becomes 1 second and 999
            // ms becomes 0.
            int firstPeriodSeconds = (int) (settings.firstPeriodMillis / 1000);
            int secondPeriodSeconds = (int) (settings.secondPeriodMillis / 1000);
            Map adTypeSettings = settings.adTypeSettings;
            LinkedHashMap byAdTypeName = new LinkedHashMap(MapsKt.mapCapacity(adTypeSettings.size()));
            Iterator adTypeIterator = adTypeSettings.entrySet().iterator();
            while (adTypeIterator.hasNext()) {
                Map.Entry adTypeEntry = (Map.Entry) adTypeIterator.next();
                // Keys become the string from AdType.getValue(); if two ad types return the same
                // value, the one iterated later replaces the earlier.
                byAdTypeName.put(((AdType) adTypeEntry.getKey()).getValue(), adTypeEntry.getValue());
            }
            LinkedHashMap dtoByAdTypeName = new LinkedHashMap(MapsKt.mapCapacity(byAdTypeName.size()));
            for (Map.Entry namedEntry : (Set<Map.Entry>) byAdTypeName.entrySet()) {
                Object adTypeName = namedEntry.getKey();
                AdTypeSettings setting = (AdTypeSettings) namedEntry.getValue();
                setting.getClass();
                // Each AdTypeSettings is copied field by field into an AdTypeSettingsDto, in the
                // same first-to-fourth order.
                dtoByAdTypeName.put(adTypeName, new AdTypeSettingsDto(setting.first, setting.second, setting.third, setting.fourth));
            }
            Iterable items = record.entries.items;
            ArrayList itemDtos = new ArrayList(fy0.m(items, 10));
            Iterator itemIterator = items.iterator();
            while (itemIterator.hasNext()) {
                EntryItem item = (EntryItem) itemIterator.next();
                item.getClass();
                int count = item.count;
                // A non-positive count is mapped as absent.
                itemDtos.add(new EntryItemDto(item.first, item.second, item.third, count > 0 ? Integer.valueOf(count) : null));
            }
            result.add(new EntityDto(key, firstPeriodSeconds, secondPeriodSeconds, dtoByAdTypeName, itemDtos));
        }
        return result;
    }
}
