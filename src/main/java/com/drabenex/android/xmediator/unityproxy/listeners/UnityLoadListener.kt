/*
 * Declares the callbacks for a load: prebidding results come as an array, success brings a result
 * plus an extras map, and failure brings an error.
 */
package com.drabenex.android.xmediator.unityproxy.listeners

import com.drabenex.android.xmediator.unityproxy.dto.LoadErrorDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.PrebidResultDto

interface UnityLoadListener {

    fun onPrebiddingFinished(result: Array<PrebidResultDto>)

    fun onLoaded(loadResult: LoadResultDto, extras: Map<String, Any>)

    /**
     * loadResult is nullable, so a failure may carry no load result.
     */
    fun onFailedToLoad(loadError: LoadErrorDto, loadResult: LoadResultDto?)
}
