package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

internal class LoadableCleanupHandler(
    val loadable: Loadable,
    /**
     * Detaches a failed loadable and hands it on for destruction.
     */
    val owner: AdapterLoader2,
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        // Clears the listener before destruction so the loadable cannot call back into the loader.
        loadable.loadListener = null
        // The error itself is not used; every failure leads to the same cleanup.
        owner.errorMapper { loadable.destroy() }
    }
}
