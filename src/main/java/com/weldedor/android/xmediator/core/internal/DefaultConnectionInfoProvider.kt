package com.weldedor.android.xmediator.core.internal

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * [ConnectionInfoProvider] from the device info and the device data. The network state follows
 * the default network once init registered for it; until then it reads as missing.
 */
internal class DefaultConnectionInfoProvider(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val deviceData: DeviceDataProvider,
) : ConnectionInfoProvider {

    override val stateFlow = MutableStateFlow(AdSdkInitializer.State(false))

    override fun init(application: Application) {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        stateFlow.value = AdSdkInitializer.State(manager.activeNetwork != null)
        manager.registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    stateFlow.value = AdSdkInitializer.State(true)
                }

                override fun onLost(network: Network) {
                    stateFlow.value = AdSdkInitializer.State(false)
                }
            },
        )
    }

    override fun isInitialized(): Boolean = stateFlow.value.isInitialized

    /**
     * Returns once the network is there, or when the timeout runs out.
     */
    override suspend fun waitForInit(timeout: Duration) {
        withTimeoutOrNull(timeout) { stateFlow.first { it.isInitialized } }
    }
}
