/*
 * Holds log entries that pass the configuration's filters in a bounded in-memory channel and sends
 * them in batches through logsApi. log adds entries without suspending. flushLogs empties the
 * channel and wraps the entries with app and device details. init starts publishTicks for this
 * logger on the background scope. The channel is the only state shared between the callers that
 * log and the side that flushes, and cancel stops the scope's job.
 */
package com.drabenex.xmediator.core.utils.logging.loggers

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.Logger
import com.drabenex.xmediator.core.utils.logging.config.RemoteLoggerConfiguration
import com.weldedor.android.xmediator.core.internal.AppInfoLogDTO
import com.weldedor.android.xmediator.core.internal.AdContext
import com.weldedor.android.xmediator.core.internal.ConsentRepository
import com.weldedor.android.xmediator.core.internal.ConsentSettings
import com.weldedor.android.xmediator.core.internal.ConfigurationSource
import com.weldedor.android.xmediator.core.internal.DeviceInfoLogDto
import com.weldedor.android.xmediator.core.internal.LogEntry
import com.weldedor.android.xmediator.core.internal.LogRequestDTO
import com.weldedor.android.xmediator.core.internal.UserPropertiesStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import unnamed.StringUtils2
import unnamed.publishTicks

class RemoteLoggerV2(
    private val test: Boolean,
    private val verbose: Boolean,
    private val config: RemoteLoggerConfiguration,
    private val logsApi: LogsApi,
    private val timeProvider: AdContext,
    private val appDetails: ConsentSettings,
    private val deviceProvider: ConsentRepository,
    private val userPropertiesService: UserPropertiesStore,
    private val sessionIdProvider: ConfigurationSource,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : Logger {

    /**
     * Silently discards any exception that escapes the coroutine started in init.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> /*no-op*/ }

    /**
     * With DROP_OLDEST, trySend never fails for lack of room: once 10000 entries are queued, entry
     * 10001 evicts the oldest one.
     */
    private val channel = Channel<LogEntry>(capacity = DEFAULT_CAPACITY, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Returns as soon as the coroutine is launched; the work runs on the scope's dispatcher, which
     * is Dispatchers.IO by default.
     */
    override suspend fun init() {
        coroutineScope.launch(exceptionHandler) {
            publishTicks(this@RemoteLoggerV2)
        }
    }

    internal suspend fun flushLogs() {
        // Drains whatever is currently buffered without waiting for new entries
        val entries = generateSequence { channel.tryReceive().getOrNull() }.toList()
        // An empty drain makes no request.
        if (entries.isEmpty()) return
        val batch = prepareRequest(entries)
        try {
            logsApi.send(batch)
        } catch (e: Throwable) {
            // Re-queued entries go to the tail, behind entries logged during the failed send, so
            // order is not kept, and on a full channel they evict older entries.
            if (XMediatorToggles.isRemoteLoggerRequeueFailedEntriesEnabled()) {
                // Re-queue only if the toggle is enabled; otherwise the batch is dropped.
                entries.forEach { channel.trySend(it) }
            }
            // Rethrown after any re-queue so the caller still sees the failure.
            throw e
        }
    }

    override fun log(timestamp: Long?, category: String, level: Level, message: String) {
        // Entries the configuration rejects are dropped here and never reach the channel.
        if (config.allows(category, level)) {
            // A null maxMessageLength leaves the message unchanged.
            val trimmedMessage = config.maxMessageLength?.let { StringUtils2.truncate(it, message) } ?: message
            // A null timestamp becomes the time provider's current time, and session and user IDs
            // are read when the entry is logged, not when it is sent.
            channel.trySend(
                LogEntry(
                    timeStamp = timestamp ?: timeProvider.currentTimeMillis(),
                    level = level.name,
                    category = category,
                    sessionId = sessionIdProvider.sessionId,
                    userId = userPropertiesService.currentUserProperties.get().userId,
                    message = trimmedMessage,
                ),
            )
        }
    }

    /**
     * Cancels the Job in the scope's context, which stops the coroutine started by init; a scope
     * without a Job is left as it is.
     */
    override fun cancel() {
        coroutineScope.coroutineContext[Job]?.cancel()
    }

    /**
     * App and device details are rebuilt for every batch, so device fields reflect the moment of
     * sending, not when each entry was logged.
     */
    private suspend fun prepareRequest(entries: List<LogEntry>): LogRequestDTO {
        val app = appDetails.let { AppInfoLogDTO(it.appId, it.appVersion, it.sdkVersion, it.appName, test, verbose) }
        val device = deviceProvider.collect().let {
            DeviceInfoLogDto(
                deviceType = it.deviceType,
                osVersion = it.osv,
                country = it.country,
                language = it.language,
                make = it.make,
                model = it.model,
                connectionType = it.connectionType,
                xifa = it.xifa,
                ifa = it.ifa,
                privateDnsActive = it.privateDnsActive,
                privateDnsServer = it.privateDnsServer,
                dnsServers = it.dnsServers,
                vpnActive = it.vpnActive,
                installerPackage = it.installerPackage,
            )
        }
        return LogRequestDTO(app = app, device = device, entries = entries)
    }

    companion object {
        private const val DEFAULT_CAPACITY = 10000
    }
}
