/*
 * Selects, for one placement, the ad instances that pass configured limits and filters. It draws
 * from two sources: the entries of a cached AdProvider and the contents of an InstanceRepository.
 * resolve runs each source only when its config is present, and for the repository also the
 * repository itself. Both go through resolveEntries with source-specific key and transform
 * functions, and resolve returns the two results together in a ResolveStatus.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.KeyLambda;
import unnamed.ResolverInfoLambda;
import unnamed.ResolverStatusLambda;
import unnamed.ValueLambda;

public final class AdInstanceResolver implements ResolverContract {
    /**
     * Config for the provider's cached entries; null skips that source.
     */
    public final AdConfig adConfig;
    /**
     * Config for repository instances; it takes effect only when instanceRepository is also
     * non-null.
     */
    public final AdConfig instanceConfig;
    public final AdProvider provider;
    public final InstanceRepository instanceRepository;

    public AdInstanceResolver(AdConfig adConfig, AdConfig instanceConfig, AdProvider provider, InstanceRepository instanceRepository) {
        this.adConfig = adConfig;
        this.instanceConfig = instanceConfig;
        this.provider = provider;
        this.instanceRepository = instanceRepository;
    }

    @Override // com.weldedor.android.xmediator.core.internal.ResolverContract
    public final ResolveStatus resolve(String str) {
        str.getClass();
        if (this.adConfig == null && this.instanceConfig == null) {
            return null;
        }
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String category = ResolverLogging.CATEGORY;
        companion.getClass();
        logger.info_brL6HTI(category, new ResolverInfoLambda(this, 8));
        ResolvedInstances resolvedInstances = null;
        // The provider must be an InstanceCache, or the cast throws ClassCastException.
        ResolvedInstances resolvedInstances2 = this.adConfig != null ? resolveList(((InstanceCache) this.provider).getEntries(), this.adConfig, str) : null;
        if (this.instanceConfig != null && this.instanceRepository != null) {
            resolvedInstances = resolveRepository(this.instanceRepository, this.instanceConfig, str);
        }
        ResolveStatus resolveStatus = new ResolveStatus(resolvedInstances2, resolvedInstances);
        logger.info_brL6HTI(category, new ResolverStatusLambda(resolveStatus, 6));
        return resolveStatus;
    }

    public static final String _init_$lambda$0(AdInstanceResolver adInstanceResolver) {
        return "Created with ad Config: " + adInstanceResolver.adConfig + " & instance Config: " + adInstanceResolver.instanceConfig;
    }

    public static final String keyOf(AdInstanceEntry adInstanceEntry) {
        adInstanceEntry.getClass();
        return adInstanceEntry.instance.info.instanceId;
    }

    public static final String keyOf(FallbackEntry fallbackEntry) {
        fallbackEntry.getClass();
        return fallbackEntry.instanceId;
    }

    public static final ResultConfig toResultConfig(AdInstanceEntry adInstanceEntry) {
        adInstanceEntry.getClass();
        return new ResultConfig(adInstanceEntry.instance.info.network, adInstanceEntry.instance.info.instanceId, adInstanceEntry.instance.adUnitId, adInstanceEntry.instance.info.price, adInstanceEntry.source.id);
    }

    /**
     * Fallback entries have no source, so the last ResultConfig field is null.
     */
    public static final ResultConfig toResultConfig(FallbackEntry fallbackEntry) {
        fallbackEntry.getClass();
        return new ResultConfig(fallbackEntry.network, fallbackEntry.instanceId, fallbackEntry.adUnitId, fallbackEntry.price, null);
    }

    public static final String createdStatusMessage(ResolveStatus resolveStatus) {
        return "Created status: " + resolveStatus;
    }

    public static ResolvedInstances resolveList(ArrayList arrayList, AdConfig config, String str) {
        return resolveEntries(arrayList, config, new com.appsflyer.internal.x(2), new com.appsflyer.internal.y(1), str);
    }

    public static ResolvedInstances resolveRepository(InstanceRepository instanceRepository, AdConfig config, String str) {
        return resolveEntries(instanceRepository.getAll(), config, new KeyLambda(2), new ValueLambda(2), str);
    }

    // Caps each key group, keeps allowed keys for the placement, then caps the total
    public static ResolvedInstances resolveEntries(List list, AdConfig config, Function1 keySelector, Function1 transform, String str) {
        // Groups by key in a LinkedHashMap, so groups come out in the order their key first
        // appears; input keys A, B, A leave the capped list as A, A, B.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : list) {
            Object key = keySelector.invoke(obj);
            Object group = linkedHashMap.get(key);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(key, group);
            }
            ((List) group).add(obj);
        }
        ArrayList arrayList3 = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Iterable iterable = (Iterable) entry.getValue();
            // A null maxPerKey means no per-key cap.
            Integer num = config.maxPerKey;
            CollectionUtils.addAllTo(CollectionsKt.b0(iterable, num != null ? num.intValue() : ((List) entry.getValue()).size()), arrayList3);
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object obj2 : arrayList3) {
            String invoke2 = (String) keySelector.invoke(obj2);
            boolean z;
            List list2 = config.allowedKeys;
            // A null or empty allowedKeys list allows every key; otherwise the key must be in the
            // list.
            if (list2 == null || !list2.isEmpty()) {
                List list3 = config.allowedKeys;
                z = list3 != null ? list3.contains(invoke2) : true;
            } else {
                z = true;
            }
            if (z) {
                boolean z2;
                // The placement test does not depend on the entry: if placements is non-empty and
                // lacks the placement, every entry is dropped and the result list is empty.
                if (config.placements.isEmpty()) {
                    z2 = true;
                } else {
                    z2 = config.placements.contains(str);
                }
                if (z2) {
                    arrayList4.add(obj2);
                }
            }
        }
        ArrayList arrayList5 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList4, 10));
        for (Object obj3 : arrayList4) {
            arrayList5.add(transform.invoke(obj3));
        }
        // The count passed to ResolvedInstances is the input size before any cap or filter.
        // Example: keys A, A, A, B with maxPerKey 2, allowedKeys [A], no placements and maxResults
        // 1 form groups of three A and one B. These are capped to A, A, B, filtered to A, A,
        // transformed, then capped to one item, giving ResolvedInstances(4, one item).
        Integer num2 = config.maxResults;
        return new ResolvedInstances(list.size(), CollectionsKt.b0(arrayList5, num2 != null ? num2.intValue() : arrayList5.size()));
    }
}
