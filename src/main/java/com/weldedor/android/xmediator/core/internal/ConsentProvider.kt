package com.weldedor.android.xmediator.core.internal

/**
 * The IAB consent signals the consent platform stored on the device, as the adapters read them
 * through ConsentUtils.
 */
internal interface ConsentProvider {

    val consentStrings: ConsentStrings

    /**
     * 1 or 0 as stored, -1 when not stored.
     */
    fun gdprApplies(): Int

    fun hasAcConsent(vendorId: Int): Boolean?

    fun hasTcConsent(vendorId: Int): Boolean?
}

/**
 * The stored consent strings; null when not stored.
 */
internal interface ConsentStrings {

    fun acString(): String?

    fun tcString(): String?

    fun usPrivacyString(): String?
}
