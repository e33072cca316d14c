/*
 * The consent strings and the gdpr flag are read straight from preferences on every call. The
 * per-vendor checks first parse the latest string into a decoder that the instance keeps, then ask
 * that decoder about the vendor.
 */
package com.drabenex.xmediator.core.domain.cmp

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.weldedor.android.xmediator.core.internal.AcConsentParser
import com.weldedor.android.xmediator.core.internal.ConsentDecoder
import com.weldedor.android.xmediator.core.internal.ConsentProvider
import com.weldedor.android.xmediator.core.internal.ConsentStrings
import com.weldedor.android.xmediator.core.internal.TcfConsentDecoder
import com.weldedor.android.xmediator.core.internal.VendorConsentProvider

/**
 * Reads the IAB keys a consent platform writes to the app's default shared preferences, each time
 * it is asked, and decodes the additional-consent and TCF strings for per-vendor answers.
 */
internal class CmpConsentProvider(private val application: Application) : ConsentProvider {

    private val preferences: SharedPreferences by lazy {
        // The name is the package name plus _preferences, the file that Android's default shared
        // preferences use. The lazy delegate opens the file on first read.
        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
    }
    private val acConsentDecoder: ConsentDecoder = AcConsentParser()
    private val tcConsentDecoder: VendorConsentProvider = TcfConsentDecoder()

    override val consentStrings: ConsentStrings = object : ConsentStrings {
        override fun acString(): String? = preferences.getString("IABTCF_AddtlConsent", null)

        override fun tcString(): String? = preferences.getString("IABTCF_TCString", null)

        override fun usPrivacyString(): String? = preferences.getString("IABUSPrivacy_String", null)
    }

    /**
     * Returns -1 when the key has not been written.
     */
    override fun gdprApplies(): Int = preferences.getInt("IABTCF_gdprApplies", -1)

    /**
     * Synchronized because parse and contains share one decoder, so two threads could otherwise
     * interleave parsing different strings. The string is re-read on each call, so a newer consent
     * is seen.
     */
    @Synchronized
    override fun hasAcConsent(vendorId: Int): Boolean? {
        acConsentDecoder.parse(consentStrings.acString())
        return acConsentDecoder.contains(vendorId)
    }

    /**
     * Same pairing as hasAcConsent, for the TCF decoder.
     */
    @Synchronized
    override fun hasTcConsent(vendorId: Int): Boolean? {
        tcConsentDecoder.decodeConsent(consentStrings.tcString())
        return tcConsentDecoder.hasVendorConsent(vendorId)
    }
}
