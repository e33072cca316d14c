package com.weldedor.android.xmediator.core.internal

/**
 * Keys and values may be null. copy() is shallow, so copies share this same mutable map.
 */
internal data class MediationNetworkMapping(
    val name: String,
    val networks: MutableMap<String?, ActiveNetworkInfo?>
)
