package com.drabenex.xmediator.core.domain.mediation.adapters

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterProperty

/**
 * An adapter whose network may report new load info after the load (for example a refreshed
 * eCPM); reading it hands over the change once.
 */
interface AdapterLoadInfoProvider {
    val updatedLoadInfo: MediationAdapterProperty<AdapterLoadInfo>
}
