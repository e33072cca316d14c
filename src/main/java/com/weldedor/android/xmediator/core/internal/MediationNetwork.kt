package com.weldedor.android.xmediator.core.internal

/**
 * The mediations the debugging suite knows, by the lowercased "med_key" their waterfall instances
 * carry (the mediators of MediatorDebugger).
 */
internal enum class MediationNetwork(val key: String) {
    X3M("x3m"),
    MAX("max"),
    LEVELPLAY("levelplay"),
    FAIRBID("fairbid"),
    ADMOB("admob");

    companion object {
        val knownNetworks: List<MediationNetwork> = entries
    }
}
