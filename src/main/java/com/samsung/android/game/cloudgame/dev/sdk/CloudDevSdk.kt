/*
 * Validates a request or send, hands the work to a DevServiceSession, and relays the session's
 * tagged result to a CloudDevCallback. Both request and send check in a fixed order: cloud
 * environment, then an empty tag, then empty input. Request also checks permissions before a
 * session is created. When the session replies, its tag is compared with the caller's, a
 * successful message is parsed from a flat JSON object into a string map, and the session is
 * released after the callback runs. The untagged overloads use tag "dev" and wrap the caller's
 * callback, so results reach its one-argument methods.
 */
package com.samsung.android.game.cloudgame.dev.sdk

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import com.samsung.android.game.cloudgame.dev.sdk.repack.LogHub
import com.samsung.android.game.cloudgame.dev.sdk.repack.LogSink
import com.samsung.android.game.cloudgame.dev.sdk.repack.PackageQuery
import org.json.JSONObject

object CloudDevSdk {
    val versionCode: String
        get() = "10"
    val versionName: String
        get() = "1.1.1"

    private const val LOG_TAG = "CloudDevSdk"

    private const val PERMISSION_GAID = "com.google.android.gms.permission.AD_ID"

    private const val CALLBACK_DEFAULT_TAG = "dev"

    /**
     * Runs once, when the object is first accessed; existing sinks are cleared before a LogSink is
     * added, so the logger is left with this one sink.
     */
    init {
        LogHub.logger.removeAllSinks()
        LogHub.logger.addSink(LogSink())
        LogHub.logger.info("Hello $LOG_TAG - $versionName ($versionCode)")

    }

    /**
     * Only GAID is checked, and only for apps targeting API 33 (TIRAMISU) or later that do not
     * request AD_ID; other kinds pass without a check.
     */
    private fun tryCheckPermissions(context: Context, kinds: List<String>) {
        for (kind in kinds) {
            when (kind) {
                Kind.GAID -> {
                    if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                        if (!hasPermission(context, PERMISSION_GAID)) {
                            // error() throws IllegalStateException with this message, which
                            // request catches and reports through onError.
                            error("There is no AD_ID permission")
                        }
                    }
                }
            }
        }
    }

    /**
     * The wrapper drops the tag and calls the legacy one-argument methods; if the caller did not
     * override those, their defaults forward to the caller's own tagged methods with "dev".
     */
    private fun createCompatibleCallback(callback: CloudDevCallback): CloudDevCallback {
        return object : CloudDevCallback {
            override fun onSuccess(tag: String, kinds: Map<String, String>) {
                callback.onSuccess(kinds)
            }

            override fun onError(tag: String, reason: String) {
                callback.onError(reason)
            }
        }
    }

    /**
     * Validation failures and unsuccessful session results are both reported here: first logged as
     * a warning, then passed to the tagged onError.
     */
    internal fun handleError(callback: CloudDevCallback, tag: String, errorMessage: String) {
        LogHub.logger.warn(errorMessage)
        callback.onError(tag, errorMessage)
    }

    /**
     * Copies each top-level key of the JSON object into a new map; e.g. {"gaid":"ab12"} becomes
     * gaid to "ab12", and an empty object gives an empty map.
     */
    internal fun toKindsMap(json: JSONObject): Map<String, String> {
        val result = mutableMapOf<String, String>()

        val keys = json.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.getString(key)
            result[key] = value
        }
        return result
    }

    /**
     * Looks at the permissions the manifest requests, not at whether they are granted; missing
     * package info or a null permission array counts as false.
     */
    private fun hasPermission(context: Context, permission: String): Boolean {
        val packageInfo = PackageQuery().findPackageInfo(context, context.packageName)
        val permissions = packageInfo?.requestedPermissions
        return permissions?.any { it == permission } ?: false
    }

    fun isCloudEnvironment(context: Context): Boolean {
        val logger = LogHub.logger
        logger.info("Check CloudEnvironment")
        // A null ApplicationInfo makes the result false, so request and send then fail at once
        // with the not-cloud error.
        val applicationInfo = PackageQuery().findApplicationInfo(context)
        // cloud builds run as system or updated system apps
        val isCloud = applicationInfo?.let {
            (it.flags and ApplicationInfo.FLAG_SYSTEM) != 0 || (it.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
        } ?: false
        logger.info("isCloudEnvironment? $isCloud")
        return isCloud
    }

    /**
     * Each check stops at the first failure and reports it with the given tag, and no session is
     * created; e.g. an empty tag outside the cloud reports only "This is not CloudEnvironment".
     */
    fun request(
        context: Context,
        tag: String,
        kinds: List<String>,
        callback: CloudDevCallback
    ) {
        val logger = LogHub.logger

        logger.info("Request kinds: $kinds")

        if (!isCloudEnvironment(context)) {

            handleError(callback, tag, "This is not CloudEnvironment")
            return
        }

        if (tag.isEmpty()) {
            handleError(callback, tag, "Empty tag value is detected")
            return
        }

        if (kinds.isEmpty()) {
            handleError(callback, tag, "Empty kind list is detected")
            return
        }

        logger.info("Check permissions")
        try {
            tryCheckPermissions(context, kinds)
        } catch (e: Exception) {
            // The exception's message becomes the error text; an exception without a message falls
            // back to its toString form.
            handleError(callback, tag, e.message
                ?: "Unknown error: $e"
            )
            return
        }
        logger.info("Check permissions passed")

        // Taken after validation, so the logged response time covers only the session's work.
        val requestStartTime = System.currentTimeMillis()
        logger.info("Request started")

        val service = DevServiceSession(context, tag)

        // The session sorts the kinds itself, and request passes no data. The lambda runs directly
        // from startRequest when the session is expired, binding fails or no service kinds remain;
        // otherwise it runs later, from the service result.
        service.startRequest(kinds, emptyMap()) { result ->
            if (tag == result.tag) {
                val responseTime = System.currentTimeMillis() - requestStartTime
                logger.info("[${result.tag}] Request response received (${responseTime} ms)")

                val message = result.message
                if (result.isSuccess) {
                    // On success the message is the JSON the session built from its merged values,
                    // turned back into the map given to onSuccess.
                    val kindsMap = message.let { toKindsMap(JSONObject(it)) }
                    callback.onSuccess(result.tag, kindsMap)
                } else {
                    handleError(callback, result.tag, message)
                }
                logger.info("Request finished")
                // Runs after the callback in both the success and the error branch, which expires
                // the session and unregisters and unbinds it.
                DevServiceSession.release(service)
            } else {
                // The exception is thrown from whichever call delivered the result, and the
                // caller's callback is not invoked.
                throw IllegalArgumentException("Not matching Tags. (${tag}, ${result.tag})")
            }
        }
    }

    /**
     * Kept for older callers: uses tag "dev" and wraps the callback so results arrive at the
     * one-argument methods.
     */
    fun request(
        context: Context,
        kinds: List<String>,
        callback: CloudDevCallback
    ) {
        LogHub.logger.warn("Using deprecated request.")
        request(context, CALLBACK_DEFAULT_TAG, kinds, createCompatibleCallback(callback))
    }

    /**
     * Same flow as request, but there is no permission check and an empty data map is rejected
     * instead of an empty kind list.
     */
    fun send(
        context: Context,
        tag: String,
        data: Map<String, String>,
        callback: CloudDevCallback
    ) {
        val logger = LogHub.logger
        logger.info("Send data: $data")

        if (!isCloudEnvironment(context)) {
            handleError(callback, tag, "This is not CloudEnvironment")
            return
        }

        if (tag.isEmpty()) {
            handleError(callback, tag, "Empty tag value is detected")
            return
        }

        if (data.isEmpty()) {
            handleError(callback, tag, "Empty data map is detected")
            return
        }

        val requestStartTime = System.currentTimeMillis()
        logger.info("Send started")

        val service = DevServiceSession(context, tag)

        // The map's keys become the kinds, so keys equal to GAID or IS_USER_AGREED are read from
        // the content provider first, as in request, and the whole map is passed as data.
        service.startRequest(data.keys.toList(), data) { result ->
            if (tag == result.tag) {
                val responseTime = System.currentTimeMillis() - requestStartTime
                logger.info("[${result.tag}] Send response received (${responseTime} ms)")

                val message = result.message
                if (result.isSuccess) {
                    val kindsMap = message.let { toKindsMap(JSONObject(it)) }
                    callback.onSuccess(result.tag, kindsMap)
                } else {
                    handleError(callback, result.tag, message)
                }
                logger.info("Send finished")
                DevServiceSession.release(service)
            } else {
                throw IllegalArgumentException("Not matching Tags. (${tag}, ${result.tag})")
            }
        }
    }

    /**
     * Kept for older callers: uses tag "dev" and wraps the callback so results arrive at the
     * one-argument methods.
     */
    fun send(
        context: Context,
        data: Map<String, String>,
        callback: CloudDevCallback
    ) {
        LogHub.logger.warn("Using deprecated send.")
        send(context, CALLBACK_DEFAULT_TAG, data, createCompatibleCallback(callback))
    }
}
