/*
 * Tracks expirable loadables so each expiration reaches both a tracker and a per-load callback.
 * loadWith records the placement and callback for a loadable in a shared map. When the
 * reported-expiration toggle is on, it also attaches an ExpirationListener whose onExpired calls
 * handleExpiration. handleExpiration always reports to the tracker, then calls the stored callback
 * unless the reload-check toggle and the extras rule it out. dispose drops the map entry and
 * detaches the listener, so later expirations for that loadable are ignored.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.ConcurrentHashMap

internal class AdExpirationService(private val observerProvider: () -> AdExpirationTracker) : LoadableHandler {

    /**
     * There is one holder per loadable, and a second loadWith updates that holder in place, so a
     * listener already installed finds the latest placement and callback.
     */
    private val observations = ConcurrentHashMap<Loadable, CallbackHolder>()

    override fun loadWith(loadable: Loadable, instance: AdPlacement, callback: (AdapterExpirationInfo) -> Unit) {
        if (loadable is Expirable) {
            // The lookup and the put must happen as one step; otherwise two concurrent loadWith
            // calls could both miss, and the later put would overwrite the other's holder.
            synchronized(observations) {
                observations[loadable]?.apply {
                    this.instance = instance
                    this.callback = callback
                } ?: observations.put(loadable, CallbackHolder(instance, callback))
            }

            // Register listener ONCE (only when flag is on), never replace it.
            if (XMediatorToggles.isAdReportedExpirationEnabled && loadable.expirationListener !is ExpirationListener) {
                loadable.expirationListener = ExpirationListener(this, loadable)
            }
        } else return
    }

    fun handleExpiration(loadable: Loadable, info: AdapterExpirationInfo) {
        XMediatorLogger.debug(Category.expirationService) { handleExpiredMessage(info) }
        // No entry means the loadable was disposed or never loaded through this service, and then
        // neither the tracker nor the callback is told.
        val hydra = observations[loadable] ?: run {
            XMediatorLogger.debug(Category.expirationService) { observationNullMessage() }
            return
        }

        // 1) Always notify the observer.
        observerProvider().trackExpired(hydra.instance, info)

        // 2) Callback policy:
        //    - If flag is OFF -> always call callback.
        //    - If flag is ON -> skip only when should_load_new_ad is explicitly false.
        val shouldCallback = if (!XMediatorToggles.isAdExpirationReloadCheckFlagEnabled) {
            true // Flag OFF: always call
        } else {
            // Only a Boolean false skips the callback. Missing extras or a missing key give null,
            // and a non-Boolean value such as the string "false" also casts to null, so both count
            // as true.
            val should = (info.extras?.get("should_load_new_ad") as? Boolean) != false
            should
        }

        if (!shouldCallback) {
            XMediatorLogger.debug(Category.expirationService) { skippedCallbackMessage() }
            return
        }

        // 3) Invoke callback safely.
        runCatching {
            // The callback is null after unload with dispose behavior off; the tracker was still
            // notified above.
            hydra.callback?.invoke(info)
        }.onFailure { t ->
            XMediatorLogger.error(Category.expirationService) { callbackErrorMessage(t) }
        }
    }

    override fun unload(loadable: Loadable) {
        val disposeBehaviorEnabled = XMediatorToggles.isAdExpirationReleaseDisposeBehaviorEnabled
        XMediatorLogger.debug(Category.expirationService) { releaseMessage(loadable, disposeBehaviorEnabled) }
        // With dispose off, the entry and listener stay, so later expirations still reach the
        // tracker but no callback runs.
        if (disposeBehaviorEnabled) {
            dispose(loadable)
        } else {
            // Only swap the callback to null so nothing is dispatched.
            observations[loadable]?.callback = null
        }
    }

    override fun dispose(loadable: Loadable) {
        XMediatorLogger.debug(Category.expirationService) { disposeMessage(loadable) }
        // Clearing the callback first means a handleExpiration that already fetched this holder
        // finds nothing to run.
        observations[loadable]?.callback = null
        observations.remove(loadable)
        (loadable as? Expirable)?.also {
            // Only a listener of type ExpirationListener is removed; any other listener set on the
            // loadable is left in place.
            if (it.expirationListener is ExpirationListener) it.expirationListener = null
        }
    }
}

/**
 * Installed on an expirable loadable; hands its expiration to the service.
 */
internal class ExpirationListener(
    private val service: AdExpirationService,
    private val loadable: Loadable,
) : AdapterExpirationListener {
    override fun onExpired(info: AdapterExpirationInfo) = service.handleExpiration(loadable, info)
}

/**
 * hashCode tells apart instances of the same adapter class, and simpleName is null for anonymous
 * classes, hence the fallback.
 */
private fun releaseMessage(loadable: Loadable, disposeBehaviorEnabled: Boolean): String {
    val adapterName = loadable::class.simpleName ?: "UnknownAdapter"
    return "Release called for adapter=$adapterName@${loadable.hashCode()}, disposeBehaviorEnabled=$disposeBehaviorEnabled"
}

private fun disposeMessage(loadable: Loadable): String {
    val adapterName = loadable::class.simpleName ?: "UnknownAdapter"
    return "Dispose called for adapter=$adapterName@${loadable.hashCode()}"
}

private fun handleExpiredMessage(payload: AdapterExpirationInfo): String {
    return "Handle expired: $payload"
}

private fun observationNullMessage(): String {
    return "Skipping callback because observation is null"
}

private fun skippedCallbackMessage(): String {
    return "Skipping callback because should_load_new_ad is false"
}

private fun callbackErrorMessage(t: Throwable): String {
    return "ExpirationService callback threw: $t"
}
