package com.weldedor.android.xmediator.core.internal

/**
 * How the last automatic consent flow ended. value is the text logged and sent with the init
 * request.
 */
internal sealed class CmpStatus(val value: String) {
    override fun toString(): String = value
}

internal object CmpProviderNotFound : CmpStatus("cmp_provider_not_found")

internal object ConsentAlreadyGathered : CmpStatus("consent_already_gathered")

internal object ConsentGathered : CmpStatus("consent_gathered")

internal object ConsentGatherFailed : CmpStatus("consent_gather_failed")

internal object ConsentInfoUpdateFailed : CmpStatus("consent_info_update_failed")
