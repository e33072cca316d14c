package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Lifetime stats kept in the settings DataStore; until initialize runs, snapshots report zero
 * install time and session count.
 */
internal class UserDataRepository(
    private val clock: Clock,
    private val dataStore: PreferencesDataStore,
    private val lifecycleRegistry: SessionManager,
    dispatchers: CoroutineDispatchers,
) : EventFactory,
    Launchable {

    private var installTime: Duration = Duration.ZERO
    private var lastActivityTime: Duration? = null
    private var floatCpmByAdType: ConcurrentHashMap<AdType, Float>? = null
    private var sessionCount: Int = 0
    private var timeSinceLastAdByAdType: ConcurrentHashMap<AdType, Duration>? = null
    /**
     * SupervisorJob keeps one failed background save from cancelling the scope's other saves.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.unconfinedDispatcher.value)

    override suspend fun createSnapshot(eventType: StatsEventType): GlobalStatsReport {
        val now = clock.now().milliseconds
        val timeSinceInstall = now - installTime
        // lastActivityTime is read once at initialize and never updated by later saves, so this
        // measures from the stored value, e.g. stored 1000 ms, now 61000 ms gives 60 s; zero when
        // none is stored.
        val timeSinceLastSeen = lastActivityTime?.let { clock.now().milliseconds - it } ?: Duration.ZERO
        // Null when the toggle is off, an empty map when it is on but nothing has loaded.
        val timeSinceLastAdViewed =
            if (!XMediatorToggles.isTimeSinceLastAdViewedEnabled) {
                null
            } else {
                timeSinceLastAdByAdType?.let { lastAds ->
                    val current = clock.now().milliseconds
                    // Elapsed time per ad type, e.g. stored 5000 ms, now 8000 ms gives 3 s.
                    lastAds.mapValues { current - it.value }
                } ?: emptyMap()
            }

        val report = LifetimeStatsReport(
            timeSinceInstall = timeSinceInstall,
            timeSinceLastSeen = timeSinceLastSeen,
            sessionCount = sessionCount,
            floatCPMByAdType = floatCpmByAdType,
            timeSinceLastAdViewedByAdType = timeSinceLastAdViewed,
        )

        // Only SDK events refresh the stored activity time; the save is not awaited and the
        // in-memory value stays the same.
        if (eventType == StatsEventType.SDK_EVENT) scope.launch { saveTimestamp(lastActivityTimeKey) { } }

        return GlobalStatsReport(report)
    }

    /**
     * Each call registers the listener again and adds one session; the session count runs last.
     */
    suspend fun initialize() {
        lifecycleRegistry.listeners.add(this)
        loadInstallTime()
        loadLastActivityTime()
        loadFloatCpm()
        loadTimeSinceLastAd()
        incrementSessionCount()
    }

    override fun onSessionStart() {
        scope.launch { saveTimestamp(lastActivityTimeKey) { } }
    }

    private suspend fun loadTimestamp(key: Preferences.Key<Long>): Duration? =
        dataStore.data.firstOrNull()?.get(key)?.milliseconds

    // Stores the current time under the given key and hands the stored value to the callback.
    private suspend fun saveTimestamp(key: Preferences.Key<Long>, onSaved: (Duration) -> Unit) {
        // The callback runs inside the edit with the exact value written.
        dataStore.edit { prefs ->
            val now = clock.now().milliseconds
            prefs[key] = now.inWholeMilliseconds
            onSaved(now)
        }
    }

    private suspend fun loadFloatCpm() {
        val floatCpms = ConcurrentHashMap<AdType, Float>()
        val prefs = dataStore.data.firstOrNull()
        prefs?.let {
            for (adType in AdType.entries) {
                val key = floatPreferencesKey("x3m_fcpm_${adType.value}")
                val value = prefs[key]
                if (value != null) floatCpms[adType] = value
            }
        }
        floatCpmByAdType = floatCpms
    }

    /**
     * On first run the current time becomes the install time, so time since install starts at
     * zero.
     */
    private suspend fun loadInstallTime() {
        loadTimestamp(installTimeKey)?.let {
            installTime = it
            return
        }
        saveTimestamp(installTimeKey) { installTime = it }
    }

    private suspend fun loadLastActivityTime() {
        loadTimestamp(lastActivityTimeKey)?.let {
            lastActivityTime = it
        }
    }

    private suspend fun loadTimeSinceLastAd() {
        if (!XMediatorToggles.isTimeSinceLastAdViewedEnabled) {
            timeSinceLastAdByAdType = null
            return
        }

        val timestamps = ConcurrentHashMap<AdType, Duration>()
        val prefs = dataStore.data.firstOrNull()
        prefs?.let {
            for (adType in AdType.entries) {
                val key = longPreferencesKey("x3m_tslv_${adType.value}")
                val millis = prefs[key]
                if (millis != null) timestamps[adType] = millis.milliseconds
            }
        }
        timeSinceLastAdByAdType = timestamps
    }

    private suspend fun incrementSessionCount() {
        // With no stored count the first session saves 1.
        dataStore.data.firstOrNull()?.get(sessionCountKey)?.let { sessionCount = it }
        sessionCount++
        dataStore.edit { it[sessionCountKey] = sessionCount }
    }

    companion object {
        val installTimeKey = longPreferencesKey("x3m_install_time")
        val lastActivityTimeKey = longPreferencesKey("x3m_last_activity_time")
        val sessionCountKey = intPreferencesKey("x3m_session_count")
    }
}
