/*
 * Publishes the ad configurations for an inspector screen as a StateFlow, with each one merged
 * with its section of a metrics snapshot. refreshData rebuilds the list when loadData runs, on a
 * one-second auto-refresh loop, and on cache add, expire and remove callbacks, which arrive only
 * after loadData subscribes. Show, pop and edit calls go straight to the data provider. onCleared
 * cancels both jobs and unsubscribes.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.presentation

import android.app.Activity
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.AdRepositoryInspectorDataProvider
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.internal.AdFormat
import com.weldedor.android.xmediator.core.internal.AdapterEntry
import com.weldedor.android.xmediator.core.internal.AdapterEntryListener
import com.weldedor.android.xmediator.core.internal.MetricsSnapshotProvider
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class AdRepositoryInspectorViewModel(
    private val dataProvider: AdRepositoryInspectorDataProvider,
    private val scope: CoroutineScope,
    private val metricsProvider: MetricsSnapshotProvider,
) : AdapterEntryListener {

    /**
     * Starts empty and stays empty until the first refresh finishes.
     */
    private val configurationsFlow = MutableStateFlow<List<ConfigInfo>>(emptyList())
    val configurations: StateFlow<List<ConfigInfo>> = configurationsFlow

    private var loadJob: Job? = null
    private var autoRefreshJob: Job? = null
    /**
     * Stops repeated loadData calls from subscribing more than once. onCleared resets it to false.
     */
    private var subscribed = false

    fun loadData() {
        // Cancelling the earlier load means only the latest call's refresh and subscription run.
        loadJob?.cancel()
        loadJob = scope.launch {
            refreshData()

            if (!subscribed && isActive) {
                dataProvider.subscribeToCacheServices(this@AdRepositoryInspectorViewModel)
                subscribed = true
                // Checks again after subscribing, so a load cancelled at this point unregisters
                // the listener instead of leaving it registered.
                if (!isActive) {
                    dataProvider.unsubscribeFromCacheServices(this@AdRepositoryInspectorViewModel)
                    subscribed = false
                }
            }
        }
    }

    fun startAutoRefresh() {
        // A second call while the loop is running returns without starting another loop.
        if (autoRefreshJob?.isActive == true) return
        autoRefreshJob = scope.launch {
            while (isActive) {
                // The delay comes before each refresh, so the first refresh happens one second
                // after start. loadData supplies the immediate one.
                delay(AUTO_REFRESH_INTERVAL)
                refreshData()
            }
        }
    }

    /**
     * Each cache event launches its own untracked refresh, which onCleared does not cancel.
     */
    override fun onExpired(expired: AdapterEntry) {
        scope.launch { refreshData() }
    }

    override fun onAdded(added: AdapterEntry) {
        scope.launch { refreshData() }
    }

    override fun onRemoved(removed: AdapterEntry) {
        scope.launch { refreshData() }
    }

    fun onCleared() {
        loadJob?.cancel()
        loadJob = null
        autoRefreshJob?.cancel()
        autoRefreshJob = null
        dataProvider.unsubscribeFromCacheServices(this)
        subscribed = false
    }

    fun showAd(activity: Activity, type: AdFormat) {
        dataProvider.showAd(activity, type)
    }

    fun popCache(type: AdFormat) {
        dataProvider.popCache(type)
    }

    fun popEditAd(type: AdFormat, newEcpm: Float, newPriority: Int) {
        dataProvider.popEditAd(type, newEcpm, newPriority)
    }

    private suspend fun refreshData() {
        val snapshot = metricsProvider.snapshot()
        // A null snapshot gives every item null metrics and times. A format with no section under
        // its type gets null metrics. A null configuration list becomes an empty list.
        configurationsFlow.value = dataProvider.getConfigurations().orEmpty().map { info ->
            info.copy(
                metrics = snapshot?.sections?.get(info.type),
                snapshotTime = snapshot?.snapshotTime,
                metricsUptimeMillis = snapshot?.uptimeMillis,
            )
        }
    }

    companion object {
        private val AUTO_REFRESH_INTERVAL = 1_000.milliseconds
    }
}
