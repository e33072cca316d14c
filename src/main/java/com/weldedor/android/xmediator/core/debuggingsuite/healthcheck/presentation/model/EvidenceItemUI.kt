package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model

import java.io.Serializable

/**
 * One piece of evidence of an issue as the screens show it: how often it was seen and what it
 * concerns. Serializable, so the detail screen can receive the list as an Intent extra.
 */
sealed class EvidenceItemUI : Serializable {
    abstract val count: Int

    data class AdapterEvidenceItemUI(override val count: Int, val adapterName: String) : EvidenceItemUI()

    data class AdTypeEvidenceItemUI(override val count: Int, val adType: String, val placementId: String?) : EvidenceItemUI()

    data class EventEvidenceItemUI(override val count: Int, val eventName: String, val eventProperties: String?) : EvidenceItemUI()

    data class PurchaseEvidenceItemUI(override val count: Int, val purchase: String, val price: String?) : EvidenceItemUI()

    data class UserPropertiesEvidenceItemUI(
        override val count: Int,
        val userId: String?,
        val customProperties: String?,
    ) : EvidenceItemUI()

    data class GenericEvidenceItemUI(override val count: Int) : EvidenceItemUI()
}
