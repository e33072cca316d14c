package com.drabenex.xmediator.core.domain.mediation.adapters

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener

/**
 * An adapter whose loaded ad can expire; it tells expirationListener when it does.
 */
interface Expirable {

    var expirationListener: AdapterExpirationListener?
}
