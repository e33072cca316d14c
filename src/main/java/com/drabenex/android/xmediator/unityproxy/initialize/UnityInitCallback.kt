/*
 * Declares one callback that receives an InitResultDto when initialization completes.
 */
package com.drabenex.android.xmediator.unityproxy.initialize

import com.drabenex.android.xmediator.unityproxy.dto.InitResultDto

interface UnityInitCallback {

    fun onInitCompleted(initResultDto: InitResultDto)
}
