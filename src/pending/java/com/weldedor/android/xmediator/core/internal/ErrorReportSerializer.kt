/*
 * Builds a JSON string from an ErrorReport, adding the current toggles and, when available, device
 * info taken from the provider; toJson is the single entry point.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import org.json.JSONArray
import org.json.JSONObject

/**
 * Json serializer of ErrorReport objects.
 *
 * Example
 *
 * {
 *     "id": "...",
 *     "type": "handled",
 *     "timestamp": 12574234823,
 *     "component": "...",
 *     "message": "...",
 *     "threads_count": 2,
 *     "stacktrace": "...",
 *     "thread": "main",
 *     "ab_tests": [
 *     {
 *         "id": "...",
 *         "type": "...",
 *         "name": "...",
 *         "group": "A"
 *     }
 *     ],
 *     "toggles": {
 *        ...
 *     },
 *     "device": {
 *         "make": "...",
 *         "model": "...",
 *         "os": "android",
 *         "osv": "...",
 *         "osvr": "...",
 *         "memory_free": 1024,
 *         "memory_threshold": 150,
 *         "memory_total": 10240,
 *         "web_view_package": "...",
 *         "web_view_version": "..."
 *     }
 * }
 *
 */
class ErrorReportSerializer(private val deviceInfoProvider: DeviceInfoProvider) {
    /**
     * Suspends on deviceInfo() before building anything. Fields written with putOpt are left out
     * when null, because org.json's putOpt skips null values, while put always writes the key
     * unless its value is null.
     */
    internal suspend fun toJson(report: ErrorReport): String {
        val deviceInfo = deviceInfoProvider.deviceInfo()
        val id = report.id
        val type = report.type
        val timestamp = report.timestamp
        val component = report.component
        val message = report.message
        val threadsCount = report.threadsCount
        val stacktrace = report.stacktrace
        val thread = report.thread
        val abTests = report.abTests

        return JSONObject().apply {
            put("id", id)
            put("type", type)
            put("timestamp", timestamp)
            putOpt("component", component)
            putOpt("message", message)
            putOpt("threads_count", threadsCount)

            // Store toggles
            put("toggles", XMediatorToggles.all)

            // Store stacktrace and threadName
            putOpt("stacktrace", stacktrace)
            putOpt("thread", thread)

            // Store device data
            deviceInfo?.let { device ->
                JSONObject().apply {
                    // This nested device object is added only when deviceInfo() returned non-null,
                    // and any null field inside it is omitted.
                    putOpt("make", device.make)
                    putOpt("model", device.model)
                    putOpt("os", device.os)
                    putOpt("osv", device.osv)
                    putOpt("osvr", device.osvr)
                    putOpt("memory_free", device.memoryFree)
                    putOpt("memory_threshold", device.memoryThreshold)
                    putOpt("memory_total", device.memoryTotal)
                    putOpt("web_view_package", device.webViewPackage)
                    putOpt("web_view_version", device.webViewVersion)
                }.let {
                    putOpt("device", it)
                }
            }

            // Store AB tests data
            abTests?.let { list ->
                JSONArray().apply {
                    // A non-null abTests list always yields an ab_tests array, so an empty list
                    // serializes as "ab_tests": [], while a null list omits the key. Inside this
                    // apply, put(jo) appends to the array, not to the outer object.
                    list.forEach {
                        JSONObject().apply {
                            put("id", it.id)
                            put("type", it.type)
                            put("name", it.name)
                            put("group", it.group)
                        }.let { jo-> put(jo) }
                    }
                }
            }?.let {
                putOpt("ab_tests", it)
            }
        }.let {
            // This return exits toJson directly with the compact, unindented string form.
            return it.toString()
        }
    }
}
