package com.weldedor.android.xmediator.core.internal

import java.util.Locale

/**
 * The device identifiers the SDK has read, kept in the memory store of the device info providers
 * under the lowercased [IdentifierType] name (for example "ads_ifa").
 */
internal object IdentifiersHolder {
    val store = MemoryCacheStore()
}

/**
 * The kinds of device identifier kept in [IdentifiersHolder] (AdsInfoKey was its other name); each
 * is looked up by its lowercased name.
 */
internal enum class IdentifierType {
    ADS_IFA,
    ;

    override fun toString(): String = name.lowercase(Locale.US)
}
