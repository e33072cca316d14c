/*
 * Holds the banner's current loadable and promise, starting from a stub loadable and the given
 * promise. consume notifies the callbacks, then takes the best candidate from the cache and adopts
 * its loadable and group as the new state. getLoadable and getPromise read that state.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import unnamed.RequestContext;

public final class AdPromiseBanner implements BannerResultCallback {
    public final AdUnitMeta cache;
    public final AdCallbacks refresher;
    public AdPlacement promise;
    public Loadable loadable;

    public AdPromiseBanner(AdUnitMeta cache, AdPlacement initialPromise, AdCallbacks refresher) {
        super();
        initialPromise.getClass();
        refresher.getClass();
        this.cache = cache;
        this.refresher = refresher;
        this.promise = initialPromise;
        this.loadable = new StubAdapter();
    }

    public static final String cacheEmptyMessage() {
        return "AdPromiseBanner Cache is empty when consuming";
    }

    @Override
    public final Loadable getLoadable() {
        return this.loadable;
    }

    @Override
    public final AdPlacement getPromise() {
        return this.promise;
    }

    @Override
    public final Loadable consume() {
        // The callbacks hear of the consumption before the cache is read, even when the cache
        // turns out empty.
        this.refresher.onConsume();

        // The cache must be an AdCache at run time, or this cast throws ClassCastException.
        AdCandidate best = ((AdCache)this.cache).popBest();
        if (best != null) {
            this.loadable = best.loadable;
            best.updateLoadInfo();
            this.promise = best.group;
        } else {

            // With nothing cached, a warning is logged and the previous loadable is returned
            // unchanged; before any successful consume, that is the stub.
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            companion.getClass();
            logger.warning_brL6HTI(
                    AdRepoLog.adRepoTag,
                    new RequestContext(12)
            );
        }

        return this.loadable;
    }
}
