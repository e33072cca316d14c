/*
 * Banner callback contract that joins the load and show listener contracts and adds a network
 * impression event carrying instance DTOs and an extras map.
 */
package com.drabenex.android.xmediator.unityproxy.banner

import com.drabenex.android.xmediator.unityproxy.dto.InstanceDto
import com.drabenex.android.xmediator.unityproxy.listeners.UnityLoadListener
import com.drabenex.android.xmediator.unityproxy.listeners.UnityShowListener

interface UnityBannerListener : UnityLoadListener, UnityShowListener {

    fun onNetworkImpression(instances: Array<InstanceDto>, extras: Map<String, Any>)
}
