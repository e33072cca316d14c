/*
 * Exposes the consent strings, GDPR flag and per-vendor consent checks as static-friendly members.
 * Every member reads the same consent provider at call time, so values are never cached.
 */
package com.weldedor.android.xmediator.core.api

import com.weldedor.android.xmediator.core.internal.ConsentProvider
import com.weldedor.android.xmediator.core.internal.ServiceLocator

object ConsentUtils {

    /**
     * Resolved once when ConsentUtils is first touched; if the located object is not a
     * ConsentProvider the cast throws and the object fails to initialize.
     */
    private val consentProvider = ServiceLocator.consentProvider as ConsentProvider

    val acString: String?
        @JvmStatic get() = consentProvider.consentStrings.acString()

    val gdprApplies: Int
        @JvmStatic get() = consentProvider.gdprApplies()

    val tcString: String?
        @JvmStatic get() = consentProvider.consentStrings.tcString()

    val usPrivacyString: String?
        @JvmStatic get() = consentProvider.consentStrings.usPrivacyString()

    @JvmStatic
    fun hasAcConsent(vendorId: Int) = consentProvider.hasAcConsent(vendorId)

    @JvmStatic
    fun hasTcConsent(vendorId: Int) = consentProvider.hasTcConsent(vendorId)
}
