/*
 * Holds consent values from a consent tool; every field is nullable, so any may be absent.
 */
package com.weldedor.android.xmediator.core.internal

data class CMPConsent(
    val gdprApplies: Int?,
    val tcString: String?,
    val usPrivacyString: String?,
    val acString: String?,
    val gppString: String?,
    val gppSectionId: String?
)
