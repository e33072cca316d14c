package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * The device identifiers the SDK has read, keyed by the lowercased [IdentifierType] name (for
 * example "ads_ifa").
 */
internal object IdentifiersHolder {
    val store = IdentifierStore()
}

internal class IdentifierStore {
    val values: MutableMap<String, String> = ConcurrentHashMap()
}

/**
 * The kinds of device identifier kept in [IdentifiersHolder].
 */
internal enum class IdentifierType {
    ADS_IFA,
}
