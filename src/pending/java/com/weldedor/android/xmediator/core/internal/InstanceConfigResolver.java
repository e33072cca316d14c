/*
 * Builds a cache status report for a placement from two sources. One is the ad unit's waterfall
 * entries, limited by the ad config; the other is the cache service's loaded instances, limited by
 * the instance config. resolve returns null when both configs are null. Otherwise it logs the
 * configs, runs each source that has what it needs through filterAndLimit, and logs and returns
 * the pair. filterAndLimit groups the items by a key, applies per-group and total limits, keeps
 * only allowed networks and placements, and maps each survivor to a CacheEntry.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import unnamed.CollectionUtils;
import unnamed.EntryMapperFunction;
import unnamed.InstanceKeyFunction;
import unnamed.KeySelectorFunction;
import unnamed.MutableCollectionsKt;
import unnamed.ResolverLogFunction;
import unnamed.StatusLogFunction;

public final class InstanceConfigResolver implements CacheStatusProvider {
    public final CacheReportConfig adConfig;
    public final CacheReportConfig instanceConfig;
    public final AdUnitMeta listSource;
    public final InstanceCacheService instanceList;

    public InstanceConfigResolver(CacheReportConfig adConfig, CacheReportConfig cacheReportConfig, AdUnitMeta instanceData, InstanceCacheService instanceCacheService) {
        this.adConfig = adConfig;
        this.instanceConfig = cacheReportConfig;
        this.listSource = instanceData;
        this.instanceList = instanceCacheService;
    }

    public static final String describeConfig$lambda$0(InstanceConfigResolver instanceConfigResolver) {
        return "Created with ad Config: " + instanceConfigResolver.adConfig + " & instance Config: "
                + instanceConfigResolver.instanceConfig;
    }

    public static final String describeStatus$lambda$1(CacheStatus status) {
        return "Created status: " + status;
    }

    /**
     * The first function gives each item's key and the second maps a kept item to its output.
     * Grouping goes through a LinkedHashMap, so groups appear in the order their key is first
     * seen, and items keep their order within a group: keys A,B,A give the groups A=[first, third]
     * and B=[second]. maxPerNetwork is applied to each group and maxTotal to the mapped list; when
     * either is null, that list's own size is used instead.
     */
    public static CacheSelection filterAndLimit(List bids, CacheReportConfig cacheReportConfig, Function1 function1, Function1 function12, String str) {
        // group the items by their key, keeping their order
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object item : bids) {
            Object key = function1.invoke(item);
            Object group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            ((List) group).add(item);
        }
        ArrayList limited = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            Iterable group = (Iterable) entry.getValue();
            Integer maxPerNetwork = cacheReportConfig.maxPerNetwork;
            MutableCollectionsKt.addAll(limited, CollectionsKt.n0(group,
                    maxPerNetwork != null ? maxPerNetwork.intValue() : ((List) entry.getValue()).size()));
        }
        ArrayList filtered = new ArrayList<>();
        for (Object next : limited) {
            String key = (String) function1.invoke(next);
            List list = cacheReportConfig.networkNames;
            // A null or empty networkNames allows every key, since !(isEmpty() ^ true) is just
            // isEmpty(). Otherwise the key must appear in the list.
            boolean networkAllowed = list == null || !(list.isEmpty() ^ true) || list.contains(key);
            // An empty placements list allows any placement; otherwise str must be in it. This
            // check does not depend on the item, so it lets through or drops every item alike.
            boolean placementAllowed = cacheReportConfig.placements.isEmpty() || cacheReportConfig.placements.contains(str);
            if (networkAllowed && placementAllowed) {
                filtered.add(next);
            }
        }
        ArrayList mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(filtered, 10));
        for (Object next : filtered) {
            mapped.add(function12.invoke(next));
        }
        Integer maxTotal = cacheReportConfig.maxTotal;
        // The first count is the size of bids before any grouping or filtering, e.g. 5 input bids
        // always report 5 here, whatever is kept.
        return new CacheSelection(bids.size(), CollectionsKt.n0(mapped, maxTotal != null ? maxTotal.intValue() : mapped.size()));
    }

    /**
     * Maps a waterfall entry to a CacheEntry holding its instance id, network name, eCPM, adapter
     * name and bid value.
     */
    public static final CacheEntry filterAndLimit$lambda$3(WaterfallEntry bid) {
        AdInstance adInstance = bid.instance;
        InstanceData instanceData = adInstance.data;
        return new CacheEntry(instanceData.id, instanceData.networkName, adInstance.ecpm, instanceData.adapterName, bid.bidInfo.value);
    }

    /**
     * A loaded instance has no bid value, so the last field is null.
     */
    public static final CacheEntry filterAndLimit$lambda$7(LoadedInstance loadedInstance) {
        return new CacheEntry(loadedInstance.id, loadedInstance.networkName, loadedInstance.ecpm, loadedInstance.adapterName, null);
    }

    @Override
    public final CacheStatus resolve(String placementName) {
        // With neither config set there is no status at all, and nothing is logged.
        if (this.adConfig == null && this.instanceConfig == null) {
            return null;
        }
        XMediatorLogger.INSTANCE.info_brL6HTI(InstanceCacheLog.category, new ResolverLogFunction(this, 11));
        CacheReportConfig cacheReportConfig = this.adConfig;
        // The waterfall side depends on the ad config alone. The cache side needs both
        // instanceConfig and the service; if either is missing, that side is null.
        CacheSelection fromList = cacheReportConfig != null
                ? selectFromList(((AdUnitMetaImpl) this.listSource).getInstances(), cacheReportConfig, placementName) : null;
        InstanceCacheService instanceCacheService = this.instanceList;
        CacheReportConfig cacheReportConfig2 = this.instanceConfig;
        CacheSelection fromInstances = cacheReportConfig2 != null && instanceCacheService != null
                ? selectFromInstances(instanceCacheService, cacheReportConfig2, placementName) : null;
        CacheStatus status = new CacheStatus(fromList, fromInstances);
        XMediatorLogger.INSTANCE.info_brL6HTI(InstanceCacheLog.category, new StatusLogFunction(status, 6));
        return status;
    }

    public static CacheSelection selectFromInstances(InstanceCacheService instanceCacheService, CacheReportConfig cacheReportConfig, String str) {
        return filterAndLimit(instanceCacheService.getAll(), cacheReportConfig, new InstanceKeyFunction(5),
                new com.appsflyer.internal.k(1), str);
    }

    public static CacheSelection selectFromList(ArrayList arrayList, CacheReportConfig cacheReportConfig, String str) {
        return filterAndLimit(arrayList, cacheReportConfig, new KeySelectorFunction(2), new EntryMapperFunction(8), str);
    }

    /**
     * These key functions return the item's network name, the form of key that filterAndLimit
     * checks against networkNames.
     */
    public static final String selectFromList$lambda$4(WaterfallEntry it) {
        return it.instance.data.networkName;
    }

    public static final String selectFromInstances$lambda$5(LoadedInstance it) {
        return it.networkName;
    }
}
