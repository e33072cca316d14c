/*
 * Chooses which cached ad a new BetterAdObserver starts from. findBestPromise scans the instance
 * caches that currently hold an ad and keeps the one with the highest IafRankKey. If no cache
 * holds an ad, it falls back to the caller's own cached ad and scope. createPromise reports the
 * chosen format through the callback, then builds the observer from the shared instances,
 * callbacks, scope, config, dispatchers and tracker. The static helpers produce the log text.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import unnamed.AdapterLoader;
import unnamed.CachedAdMessageLambda;
import unnamed.FactoryLambda;
import unnamed.MessageLambda;
import unnamed.ta1;

public final class PromiseFactory2 {
    public final AdFormat adKey;
    /**
     * Keyed by AdFormat. Every value must be a DefaultInstanceCache, because findBestPromise casts
     * it. The map's insertion order decides ties between equally ranked ads.
     */
    public final LinkedHashMap instances;
    public final LinkedHashMap callbacks;
    public final ta1 scope;
    public final ConfigSource config;
    public final CoroutineDispatchers store;
    public final EventTracker tracker;

    public PromiseFactory2(
        AdFormat adKey,
        LinkedHashMap instances,
        LinkedHashMap callbacks,
        ta1 scope,
        ThresholdScope thresholdScope,
        ConfigSource config,
        CoroutineDispatchers store,
        EventTracker tracker
    ) {
        // A null argument here throws NullPointerException. instances and callbacks get no such
        // check.
        adKey.getClass();
        scope.getClass();
        config.getClass();
        store.getClass();
        tracker.getClass();
        this.adKey = adKey;
        this.instances = instances;
        this.callbacks = callbacks;
        this.scope = scope;
        this.config = config;
        this.store = store;
        this.tracker = tracker;
    }

    public final PromiseCandidate findBestPromise(CachedAd originCache, AdFormat originThresholdScope) {
        LinkedHashMap instances2 = this.instances;
        ArrayList candidates = new ArrayList();
        Iterator iterator = instances2.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry element = (Map.Entry) iterator.next();
            AdFormat key = (AdFormat) element.getKey();
            CachedAd instance = ((DefaultInstanceCache) element.getValue()).cachedAd();
            // Caches whose cachedAd is null are skipped. An empty map, or one that holds only
            // empty caches, leaves no candidate and leads to the fallback.
            Pair pair = instance != null ? TuplesKt.to(key, instance) : null;
            if (pair != null) {
                candidates.add(pair);
            }
        }
        // Keeps the candidate with the highest rank key.
        Iterator candidateIterator = candidates.iterator();
        Pair bestInstanceCache = null;
        if (candidateIterator.hasNext()) {
            bestInstanceCache = (Pair) candidateIterator.next();
            // With a single candidate, no key is built and that candidate wins. Otherwise the key
            // is built from the success's rank and its instance priority.
            if (candidateIterator.hasNext()) {
                Success bestSuccess = ((CachedAd) bestInstanceCache.getSecond()).success;
                IafRankKey bestKey = new IafRankKey(bestSuccess.rank, bestSuccess.instance.priority);
                do {
                    Pair next = (Pair) candidateIterator.next();
                    Success nextSuccess = ((CachedAd) next.getSecond()).success;
                    IafRankKey nextKey = new IafRankKey(nextSuccess.rank, nextSuccess.instance.priority);
                    // Only a strictly greater key replaces the current best, so the earliest entry
                    // wins a tie. If keys for A, B and C are low, high and high, B is chosen.
                    if (bestKey.compareTo(nextKey) < 0) {
                        bestInstanceCache = next;
                        bestKey = nextKey;
                    }
                } while (candidateIterator.hasNext());
            }
        }
        PromiseCandidate bestPromiseCache = null;
        if (bestInstanceCache != null) {
            bestPromiseCache = new PromiseCandidate((AdFormat) bestInstanceCache.getFirst(), (CachedAd) bestInstanceCache.getSecond());
        }
        // The winning cache is logged at debug level. The fallback below is logged at info level
        // with the caller's cached ad.
        if (bestPromiseCache != null) {
            LogHelper.debug("IAFAdPromiseFactory", new MessageLambda(bestPromiseCache, 5));
            return bestPromiseCache;
        }
        LogHelper.info("IAFAdPromiseFactory", new CachedAdMessageLambda(originCache, 3));
        return new PromiseCandidate(originThresholdScope, originCache);
    }

    public static final boolean isForceRequireTargetValue() {
        return XMediatorToggles.INSTANCE.isIAFForceRequireTargetValueEnabled$com_weldedor_android_xmediator_core();
    }

    public final BetterAdObserver createPromise(CachedAd originCache, List rules, AdFormat originThresholdScope, ListenerCallback callback) {
        // Throws NullPointerException on a null scope before any search starts.
        originThresholdScope.getClass();
        PromiseCandidate promiseCandidate = findBestPromise(originCache, originThresholdScope);
        // The callback receives the chosen format before the observer is built. That format is
        // originThresholdScope whenever no cache holds an ad.
        callback.invoke(promiseCandidate.format);

        // Only the chosen entry's ad is passed on. The observer still gets this factory's adKey,
        // not the chosen format.
        return new BetterAdObserver(
            this.adKey, instances, this.callbacks, rules,
            scope, promiseCandidate.cachedAd.ad,
            new IafRuleSelector(new FactoryLambda(6)),
            AdapterLoader.create(), config, store, tracker
        );
    }

    public static final String bestInstanceMessage(PromiseCandidate PromiseCache) {
        return "create promise from best instance cache = " + PromiseCache.cachedAd;
    }

    public static final String callbackValueMessage(CachedAd originCache) {
        return "create promise from callback value = " + originCache;
    }
}
