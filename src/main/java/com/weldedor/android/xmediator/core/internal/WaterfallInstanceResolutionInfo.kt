package com.weldedor.android.xmediator.core.internal

internal data class WaterfallInstanceResolutionInfo(
    val adapterConfiguration: WaterfallAdapterConfiguration,
    val origin: InstanceWaterfallOrigin?
) {

    /**
     * The configuration the instance's outcome carries (InstanceInfo was InstanceConfiguration's
     * other name): id becomes instanceId, name becomes the adapterId, mediationKey the instance's
     * mediation, ecpm its configured eCPM, and its configured priority. The class name, sub-network
     * flag, params and origin have no place there.
     */
    fun createInstanceInfo(): InstanceConfiguration {
        return InstanceConfiguration(
            instanceId = adapterConfiguration.id,
            name = adapterConfiguration.name,
            adapterId = adapterConfiguration.name,
            networkName = adapterConfiguration.name,
            ecpm = adapterConfiguration.ecpm,
            mediationKey = adapterConfiguration.mediationKey,
            priority = adapterConfiguration.priority
        )
    }
}
