/*
 * Declares one callback that receives a MediationResultDto when mediation initialization
 * completes.
 */
package com.drabenex.android.xmediator.unityproxy.initialize

import com.drabenex.android.xmediator.unityproxy.dto.MediationResultDto

interface UnityMediationCallback {

    fun onMediationInitCompleted(mediationResultDto: MediationResultDto)
}
