/*
 * Keeps session metrics in memory and backs them with a preferences DataStore: time since install,
 * time since last activity, session count, per-ad-type fcpm and time since an ad was last viewed.
 * The metrics are handed out as SessionInfo snapshots. initialize must run first, because it
 * registers for foreground callbacks, loads every stored value and counts the session. After that,
 * snapshot reads only memory. An SDK_EVENT snapshot and each foreground callback launch
 * main-dispatcher coroutines that reload stored values, and a foreground also adds one session.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import java.util.concurrent.ConcurrentHashMap

internal class SessionTracker(
    clock: Clock,
    private val contextProvider: SafeDataStore,
    private val registry: ForegroundListenerRegistry,
    dispatchers: CoroutineDispatchers
) : SessionInfoProvider, SessionInitializer, ForegroundListener {
    private val clock: TimeProvider = clock
    /**
     * SupervisorJob stops one failed refresh from cancelling the scope, so later launches from
     * snapshot and onForeground still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.mainDispatcher)
    private val sessionCountMutex = Mutex()

    private var lastActivityTime: Duration? = null
    /**
     * Stays ZERO until loadInstallTime runs, so a snapshot taken earlier reports the clock's whole
     * millisecond value as time since install.
     */
    private var installTime: Duration = Duration.ZERO
    private var sessionCount: Int = 0
    /**
     * Both maps stay null until their loader first runs, and each load swaps in a newly built map
     * instead of mutating the old one.
     */
    private var fcpmByAdType: ConcurrentHashMap<AdType, Float>? = null
    private var timeSinceLastViewedByAdType: ConcurrentHashMap<AdType, Duration>? = null

    override fun snapshot(trigger: SessionInfoTrigger): SessionInfo {
        val timeSinceInstall = clock.now().milliseconds - installTime
        val timeSinceLastActivity = lastActivityTime?.let { clock.now().milliseconds - it } ?: Duration.ZERO
        val sessions = sessionCount
        val fcpm = fcpmByAdType

        // With the toggle off the result is null, and with it on but nothing loaded the result is
        // an empty map. Stored values are view timestamps, so with now at 10,000 ms and a view at
        // 7,000 ms the entry is 3 seconds.
        val adViewsTimes = if (!XMediatorToggles.isTimeSinceLastAdViewedEnabled()) null else {
            timeSinceLastViewedByAdType?.let { viewTimes ->
                val now = clock.now().milliseconds
                viewTimes.mapValues { (_, time) -> now - time }
            } ?: emptyMap()
        }

        val metrics = SessionMetrics(
            timeSinceInstall,
            timeSinceLastActivity,
            sessions,
            fcpm,
            adViewsTimes,
        )

        // The refresh runs after this returns, so this snapshot still carries the values loaded
        // before the event.
        if (trigger == SessionInfoTrigger.SDK_EVENT) scope.launch { refreshAfterSdkEvent() }

        return SessionInfo(metrics)
    }

    override suspend fun initialize() {
        registry.listeners.add(this)
        loadInstallTime()
        loadLastActivityTime()
        loadFcpmByAdType()
        loadTimeSinceLastViewed()
        incrementSessionCount()
    }

    override fun onForeground() {
        scope.launch { refreshOnForeground() }
    }

    private suspend fun loadLastActivityTime() {
        readDuration(lastActivityTimeKey)?.let { lastActivityTime = it }
    }

    private suspend fun loadFcpmByAdType() {
        val sessionData = ConcurrentHashMap<AdType, Float>()

        // Keys are built per ad type, and ad types with no stored value are left out of the map.
        contextProvider.data.first()?.let { prefs ->
            AdType.entries.forEach { adType ->
                floatPreferencesKey("x3m_fcpm_${adType.value}").let { key ->
                    prefs[key]?.let { sessionData[adType] = it }
                }
            }
        }

        fcpmByAdType = sessionData
    }

    suspend fun loadTimeSinceLastViewed() {
        if (!XMediatorToggles.isTimeSinceLastAdViewedEnabled()) {
            timeSinceLastViewedByAdType = null
            return
        }

        val viewsData = ConcurrentHashMap<AdType, Duration>()
        contextProvider.data.first()?.let { prefs ->
            AdType.entries.forEach { adType ->
                val key = longPreferencesKey("x3m_tslv_${adType.value}")
                prefs[key]?.let { viewsData[adType] = it.milliseconds }
            }
        }
        timeSinceLastViewedByAdType = viewsData
    }

    private suspend fun loadInstallTime() {
        val storedInstallTime = readDuration(installTimeKey)
        if (storedInstallTime != null) {
            installTime = storedInstallTime
            return
        }

        // First run: persist the current time as the install time
        val onStored: (Duration) -> Unit = { installTime = it }
        // The clock's millisecond value is written inside the edit and copied to installTime only
        // when the edit block runs.
        contextProvider.edit { prefs ->
            val now = clock.now()
            prefs[installTimeKey] = now
            onStored(now.milliseconds)
        }
    }

    private suspend fun readDuration(key: Preferences.Key<Long>): Duration? {
        return contextProvider.data
            .map { it?.get(key) }
            .first()
            ?.milliseconds
    }

    suspend fun incrementSessionCount() {
        sessionCountMutex.withLock {
            val storedCount = contextProvider.data
                .map { it?.get(sessionCountKey) }
                .first()
            if (storedCount != null) {
                // With no stored count, counting continues from the in-memory value, which is 0 on a
                // first run. With 4 stored, this session becomes 5 and 5 is written back.
                sessionCount = storedCount
            }

            sessionCount++
            contextProvider.edit { prefs -> prefs[sessionCountKey] = sessionCount }
        }
    }

    private suspend fun refreshAfterSdkEvent() {
        loadLastActivityTime()
        loadFcpmByAdType()
        loadTimeSinceLastViewed()
    }

    private suspend fun refreshOnForeground() {
        incrementSessionCount()
        loadFcpmByAdType()
        loadTimeSinceLastViewed()
    }

    companion object {
        private val installTimeKey = longPreferencesKey("x3m_install_time")
        private val lastActivityTimeKey = longPreferencesKey("x3m_last_activity_time")
        private val sessionCountKey = intPreferencesKey("x3m_session_count")
    }
}
