/*
 * Chooses which cached ad a new BetterAdObserver starts from. findBestPromise scans the instance
 * caches that currently hold an ad and keeps the one whose best ad ranks highest (InstanceValue: priority, then eCPM). If no cache
 * holds an ad, it falls back to the caller's own cached ad and scope. createPromise reports the
 * chosen format through the callback, then builds the observer from the shared caches,
 * fillers, scope, config, dispatchers and callbacks. The static helpers produce the log text.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class PromiseFactory2 {
    public final AdFormat adKey;
    /**
     * Keyed by AdFormat: each format's ad cache. The map's insertion order decides ties between
     * equally ranked ads.
     */
    public final LinkedHashMap<AdFormat, AdCache> caches;
    /**
     * Each format's filler, keyed by AdFormat.
     */
    public final LinkedHashMap<AdFormat, AdUnitStatus> fillers;
    public final CoroutineScope scope;
    public final ViewabilityConfigService config;
    public final CoroutineDispatchers dispatchers;
    public final AdCallbacks callbacks;

    public PromiseFactory2(
        AdFormat adKey,
        LinkedHashMap<AdFormat, AdCache> caches,
        LinkedHashMap<AdFormat, AdUnitStatus> fillers,
        CoroutineScope scope,
        ValueBuffer thresholdScope,
        ViewabilityConfigService config,
        CoroutineDispatchers dispatchers,
        AdCallbacks callbacks
    ) {
        // A null argument here throws NullPointerException. caches and fillers get no such
        // check.
        adKey.getClass();
        scope.getClass();
        config.getClass();
        dispatchers.getClass();
        callbacks.getClass();
        this.adKey = adKey;
        this.caches = caches;
        this.fillers = fillers;
        this.scope = scope;
        this.config = config;
        this.dispatchers = dispatchers;
        this.callbacks = callbacks;
    }

    public final PromiseCandidate findBestPromise(AdapterEntry originCache, AdFormat originThresholdScope) {
        ArrayList<Pair<AdFormat, AdapterEntry>> candidates = new ArrayList<>();
        Iterator<Map.Entry<AdFormat, AdCache>> iterator = this.caches.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<AdFormat, AdCache> element = iterator.next();
            AdFormat key = element.getKey();
            AdapterEntry instance = element.getValue().peekBest();
            // Caches whose cachedAd is null are skipped. An empty map, or one that holds only
            // empty caches, leaves no candidate and leads to the fallback.
            Pair<AdFormat, AdapterEntry> pair = instance != null ? TuplesKt.to(key, instance) : null;
            if (pair != null) {
                candidates.add(pair);
            }
        }
        // Keeps the candidate with the highest rank key.
        Iterator<Pair<AdFormat, AdapterEntry>> candidateIterator = candidates.iterator();
        Pair<AdFormat, AdapterEntry> bestInstanceCache = null;
        if (candidateIterator.hasNext()) {
            bestInstanceCache = candidateIterator.next();
            // With a single candidate, no key is built and that candidate wins. Otherwise the key
            // is built from the instance's eCPM and its priority.
            if (candidateIterator.hasNext()) {
                AdInstance bestSuccess = bestInstanceCache.getSecond().getInstance();
                InstanceValue bestKey = new InstanceValue(bestSuccess.getEcpm(), bestSuccess.getConfig().getPriority());
                do {
                    Pair<AdFormat, AdapterEntry> next = candidateIterator.next();
                    AdInstance nextSuccess = next.getSecond().getInstance();
                    InstanceValue nextKey = new InstanceValue(nextSuccess.getEcpm(), nextSuccess.getConfig().getPriority());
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
            bestPromiseCache = new PromiseCandidate(bestInstanceCache.getFirst(), bestInstanceCache.getSecond());
        }
        // The winning cache is logged at debug level. The fallback below is logged at info level
        // with the caller's cached ad.
        if (bestPromiseCache != null) {
            final PromiseCandidate best = bestPromiseCache;
            LazyLogger.debug("IAFAdPromiseFactory", () -> bestInstanceMessage(best));
            return bestPromiseCache;
        }
        LazyLogger.info("IAFAdPromiseFactory", () -> callbackValueMessage(originCache));
        return new PromiseCandidate(originThresholdScope, originCache);
    }

    public static final boolean isForceRequireTargetValue() {
        return XMediatorToggles.INSTANCE.isIAFForceRequireTargetValueEnabled();
    }

    public final BetterAdObserver createPromise(AdapterEntry originCache, List<AdSequence> rules, AdFormat originThresholdScope, Function1<AdFormat, Unit> callback) {
        // Throws NullPointerException on a null scope before any search starts.
        originThresholdScope.getClass();
        PromiseCandidate promiseCandidate = findBestPromise(originCache, originThresholdScope);
        // The callback receives the chosen format before the observer is built. That format is
        // originThresholdScope whenever no cache holds an ad.
        callback.invoke(promiseCandidate.getFormat());

        // Only the chosen entry's ad is passed on. The observer still gets this factory's adKey,
        // not the chosen format.
        return new BetterAdObserver(
            this.adKey, caches, this.fillers, rules,
            scope, promiseCandidate.getCachedAd().getGroup(),
            new RuleSelector(PromiseFactory2::isForceRequireTargetValue),
            new UuidGenerator().generate(), config, dispatchers, callbacks
        );
    }

    public static final String bestInstanceMessage(PromiseCandidate PromiseCache) {
        return "create promise from best instance cache = " + PromiseCache.getCachedAd();
    }

    public static final String callbackValueMessage(AdapterEntry originCache) {
        return "create promise from callback value = " + originCache;
    }
}
