/*
 * Converts a map of waterfall config entries, keyed by name, into a list of WaterfallConfigDto in
 * the map's iteration order. For each entry it turns millisecond durations into whole seconds,
 * re-keys the per-ad-type settings by AdType.getValue() and copies them into AdTypeSettingDto, and
 * maps each rule to a ConfigRuleDto. A null map gives null, and an empty map gives an empty list.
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

public abstract class WaterfallConfigMapper {
    public static ArrayList mapConfigs(LinkedHashMap map) {
        if (map == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry4 : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry4.getKey();
            WaterfallConfigEntry configEntry = (WaterfallConfigEntry) entry4.getValue();
            WaterfallTimingConfig timing = configEntry.timing;
            // durations are kept in milliseconds and exposed in seconds
            int primarySeconds = (int) (timing.primaryMillis / 1000);
            int secondarySeconds = (int) (timing.secondaryMillis / 1000);
            Map adTypeSettings = timing.adTypeSettings;
            Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(adTypeSettings.size()));
            for (Map.Entry entry3 : (Set<Map.Entry>) adTypeSettings.entrySet()) {
                // If two AdType keys share a value, the later entry in iteration order overwrites
                // the earlier one.
                linkedHashMap.put(((AdType) entry3.getKey()).getValue(), entry3.getValue());
            }
            Map linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Object key2 = entry2.getKey();
                AdTypeSetting setting = (AdTypeSetting) entry2.getValue();
                setting.getClass();
                linkedHashMap2.put(key2, new AdTypeSettingDto(setting.firstValue, setting.secondValue, setting.thirdValue, setting.fourthValue));
            }
            Iterable list = configEntry.ruleGroup.items;
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ConfigRule rule = (ConfigRule) it.next();
                rule.getClass();
                int numValueOf = rule.count;
                // Only a positive count is kept; e.g. 3 stays 3, while 0 or a negative count
                // becomes null.
                arrayList2.add(new ConfigRuleDto(rule.first, rule.second, rule.third, numValueOf > 0 ? Integer.valueOf(numValueOf) : null));
            }
            arrayList.add(new WaterfallConfigDto(key, primarySeconds, secondarySeconds, linkedHashMap2, arrayList2));
        }
        return arrayList;
    }
}
