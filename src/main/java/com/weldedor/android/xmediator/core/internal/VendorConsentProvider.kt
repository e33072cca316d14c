package com.weldedor.android.xmediator.core.internal

/**
 * Answers per-vendor consent from the last consent string it decoded.
 */
interface VendorConsentProvider {

    /**
     * Null when nothing decoded or the vendor set can't be read.
     */
    fun hasVendorConsent(vendorId: Int): Boolean?

    /**
     * Null clears what was decoded.
     */
    fun decodeConsent(consent: String?)
}
