/*
 * Implements session state with identifiers held in atomic references and cache checks answered by
 * two status readers. The constructor creates an IO-dispatched scope and uses a
 * DefaultConsentReader as the network monitor. It then launches a preferences loader in that scope
 * and registers a sync listener on the reader.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SessionStore(application: Application) : SessionState {
    private val networkMonitor: NetworkMonitor
    private val adsCache: CacheStatusReader
    private val adsCacheSecondary: CacheStatusReader

    private val placementId = AtomicReference<String?>(null)
    private val adUnitId = AtomicReference<String?>(null)
    /**
     * This starts at -1, and like the references below it is read lock-free by the getters.
     */
    private val retryCount: AtomicInteger = AtomicInteger(-1)
    private val sessionId = AtomicReference<String?>(null)
    private val userId = AtomicReference<String?>(null)
    private val requestId = AtomicReference<String?>(null)

    init {
        val scope = CoroutineScope(CoroutineDispatchers().ioDispatcher.value)
        val instance = DefaultConsentReader(application, scope)
        networkMonitor = instance
        adsCache = TcfConsentDecoder()
        adsCacheSecondary = AcConsentParser()
        val listener = ConsentSyncListener(this)

        // The launch does not wait for the loader, so the loader may run before the listener is
        // added on the next line.
        scope.launch {
            ConsentPreferencesLoader(instance, listener).run()
        }
        instance.listeners.add(listener)
    }

    override fun getUserId(): String? = userId.get()
    override fun getRetryCount(): Int = retryCount.get()
    override fun getSessionId(): String? = sessionId.get()
    override fun getPlacementId(): String? = placementId.get()
    override fun getAdUnitId(): String? = adUnitId.get()
    override fun getRequestId(): String? = requestId.get()
    /**
     * This delegates to the secondary reader and passes cacheExpiration through unchanged; a null
     * from the reader is returned as is.
     */
    override fun isCachedSecondary(cacheExpiration: Int): Boolean? {
        return adsCacheSecondary.hasConsent(cacheExpiration = cacheExpiration)
    }

    override fun isCached(cacheExpiration: Int): Boolean? {
        return adsCache.hasConsent(cacheExpiration = cacheExpiration)
    }
}
