/*
 * Creates and caches one filler repository service per ad format. getOrCreate returns the cached
 * service for the format's string key. Otherwise it gets an adapter, callbacks and a fresh state
 * object from the injected factories, then wraps them in a new AdRepositoryFillerServiceDefault
 * and stores it. The cache is static, so every factory instance shares it, and the first factory
 * to create a key decides its dependencies.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class AdRepositoryFactory {
    /**
     * Keyed by AdFormat.toString(), so two formats with the same string form share one service.
     */
    public static final ConcurrentHashMap<String, AdUnitStatus> instanceCache = new ConcurrentHashMap<>();
    public final CoroutineDispatchers scope;
    public final AdapterFactory sourceFactory;
    public final CentralStateFactory settings;
    public final ConnectivityGate dispatcher;
    public final AdFactoryProvider providerFactory;

    public AdRepositoryFactory(CoroutineDispatchers scope, AdapterFactory adapterFactory, CentralStateFactory centralStateFactory, ConnectivityGate adRepositoryDispatcher, AdFactoryProvider adProviderFactory) {
        scope.getClass();
        adapterFactory.getClass();
        centralStateFactory.getClass();
        adRepositoryDispatcher.getClass();
        adProviderFactory.getClass();
        this.scope = scope;
        sourceFactory = adapterFactory;
        settings = centralStateFactory;
        dispatcher = adRepositoryDispatcher;
        providerFactory = adProviderFactory;
    }

    public final AdUnitStatus getOrCreate(AdFormat channel) {
        channel.getClass();
        // Locking the map makes the lookup and the insert one atomic step; ConcurrentHashMap alone
        // would let two threads both miss and each build a service.
        synchronized (instanceCache) {
        AdRepositoryFactory adRepositoryFactory = this;
        AdUnitStatus adUnitStatus = instanceCache.get(channel.toString());
        if (adUnitStatus != null) {
            return adUnitStatus;
        }
        AdUnitMeta adUnitMeta = sourceFactory.getOrCreateAdapter(channel);
        AdCallbacks adCallbacks = providerFactory.createCallbacks(channel);
        CentralStateFactory stateFactory = adRepositoryFactory.settings;
        stateFactory.getClass();
        // Each new service gets its own load session for the channel.
        AdapterCallback centralAdState = stateFactory.create(channel);
        AdUnitContext adUnitContext = new AdUnitContext(adUnitMeta, channel, adCallbacks);
        CoroutineDispatchers coroutineDispatchers = adRepositoryFactory.scope;
        ConnectivityGate adSdkInitializer = adRepositoryFactory.dispatcher;

        // Casts the adapter to AdCache, so the adapter factory must return an object that is also
        // an AdCache, or this throws ClassCastException.
        AdRepositoryFillerServiceDefault adRepositoryFillerServiceDefault = new AdRepositoryFillerServiceDefault(channel, centralAdState, adUnitContext, coroutineDispatchers, adSdkInitializer, (AdCache) adUnitMeta, adCallbacks);
        instanceCache.put(channel.toString(), adRepositoryFillerServiceDefault);
        return adRepositoryFillerServiceDefault;
        }
    }
}
