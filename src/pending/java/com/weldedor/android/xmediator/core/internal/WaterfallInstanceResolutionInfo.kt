package com.weldedor.android.xmediator.core.internal

internal data class WaterfallInstanceResolutionInfo(
    val adapterConfiguration: WaterfallAdapterConfiguration,
    val origin: InstanceWaterfallOrigin?
) {

    /**
     * Fields are renamed on the way. name becomes adapterId, mediationKey becomes networkId, ecpm
     * becomes manualEcpm, notifyParams becomes adapterParams. origin may be null.
     */
    fun createInstanceInfo(): InstanceInfo {
        return InstanceInfo(
            id = adapterConfiguration.id,
            adapterId = adapterConfiguration.name,
            className = adapterConfiguration.classname,
            networkId = adapterConfiguration.mediationKey,
            reportSubNetwork = adapterConfiguration.reportSubNetwork,
            manualEcpm = adapterConfiguration.ecpm,
            adapterParams = adapterConfiguration.notifyParams,
            origin = origin,
            priority = adapterConfiguration.priority
        )
    }
}
