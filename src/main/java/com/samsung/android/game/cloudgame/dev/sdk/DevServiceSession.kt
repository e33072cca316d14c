/*
 * Fetches values for a list of kinds under one tag, combining a content-provider read with a bound
 * remote service, and reports them as one Response. startRequest resets state and splits kinds
 * into content kinds (GAID, IS_USER_AGREED) and service kinds. It reads the content kinds, then
 * moves any that came back blank to the service list. With no service kinds left, the values are
 * returned at once; otherwise the service is bound, DevServiceConnection registers SessionHandler
 * on the main looper, and the service's result is merged into the same value map before the
 * callback fires. release expires the session, and later requests are rejected.
 */
package com.samsung.android.game.cloudgame.dev.sdk

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.samsung.android.game.cloudgame.dev.sdk.repack.DevService
import com.samsung.android.game.cloudgame.dev.sdk.repack.LogHub
import com.samsung.android.game.cloudgame.dev.sdk.repack.ServiceCallbackBase
import org.json.JSONObject

class DevServiceSession(private val context: Context, val tag: String) {

    /**
     * On success, message is a flat JSON object mapping each kind to its value; on failure it is
     * the error text.
     */
    data class Response(
        val tag: String,
        val isSuccess: Boolean,
        val message: String
    )

    /**
     * Receives the service result; a null response is dropped without a callback, and the reply
     * always carries the session's own tag.
     */
    class SessionHandler(private val session: DevServiceSession): ServiceCallbackBase() {
        override fun onResult(response: DevResponse?) {
            val devResponse = response ?: return
            val message = devResponse.message
            val isSuccess = devResponse.isSuccess

            val sessionResponse = Response(session.tag, isSuccess, message)
            session.extractServiceValues(sessionResponse)
        }
    }

    class DevServiceConnection(private val session: DevServiceSession) : ServiceConnection {
        /**
         * Throws when the system supplies no component name or binder, so neither registration nor
         * assignment happens.
         */
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            if (name == null) {
                error("Invalid ComponentName")
            }
            val iBinder = binder ?: error("Invalid IBinder")

            val devService = DevService.Stub.asInterface(iBinder)
            // Registration is posted to the main thread, while devService is assigned straight
            // away, so it is set before the posted registration runs.
            Handler(Looper.getMainLooper()).post {
                registerCallback(session, devService)
            }

            session.devService = devService
        }

        /**
         * Marks the session expired so later startRequest calls fail fast; no result callback is
         * invoked from here.
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            session.expired = true
            LogHub.logger.error("[${session.serviceLogTag}] Crashed or Killed")
        }

        companion object {
            fun registerCallback(
                session: DevServiceSession,
                devService: DevService
            ) {
                LogHub.logger.info("[${session.serviceLogTag}] Register callback")
                // Registers under the tag and the session id, the same pair that release passes to
                // unregister.
                devService.register(session.tag, session.sessionId, session.sessionHandler)
            }
        }
    }

    companion object {
        // kinds read from the content provider instead of the bound service
        private val contentKinds = setOf(Kind.GAID, Kind.IS_USER_AGREED)

        /**
         * Each step catches its own exception, so unbinding still runs if unregistering fails;
         * unbindService throws if the connection was never bound, e.g. after a failed bind.
         */
        fun release(service: DevServiceSession) {
            service.expired = true
            try {
                service.devService?.unregister(service.tag, service.sessionId)
            } catch (ignore: Exception) {
            }
            try {
                service.context.unbindService(service.serviceConnection)
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Comes from the identity hash code; e.g. 123456789 gives id "123456789" and log tag
     * "DevService:dev#1234".
     */
    private val sessionId = hashCode().toString()

    private val serviceLogTag = "DevService:$tag#${sessionId.take(4)}"
    private val contentLogTag = "DevServiceCP:$tag#${sessionId.take(4)}"

    private val serviceConnection = DevServiceConnection(this)
    private var devService: DevService? = null
    private val sessionHandler = SessionHandler(this)

    private var expired = false

    private val contentKindList = mutableListOf<String>()
    private val serviceKindList = mutableListOf<String>()

    private val requestData: MutableMap<String, String> = mutableMapOf()

    /**
     * Set only after the kind lists are filled; a service result that arrives while it is null is
     * dropped in extractServiceValues.
     */
    private var resultCallback: ((Response) -> Unit)? = null
    /**
     * Holds content values first, then service values, which overwrite entries with the same key.
     */
    private val resultValues = mutableMapOf<String, String>()

    fun startRequest(kinds: List<String>, lazyData: Map<String, String>, callback: (Response) -> Unit) {
        // An expired session (released, or disconnected by the service) reports failure at once
        // and does no work.
        if (expired) {
            LogHub.logger.warn("[$serviceLogTag] Helper is expired")
            callback.invoke(Response(tag, false, "Helper is expired"))
            return
        }

        // Clears state from any earlier call on this instance so old values cannot leak into this
        // response.
        contentKindList.clear()
        serviceKindList.clear()
        requestData.clear()
        resultValues.clear()

        resultCallback = null

        // E.g. kinds [gaid, utm] give contentKindList [gaid] and serviceKindList [utm].
        for (kind in kinds) {
            if(contentKinds.contains(kind)) {
                contentKindList.add(kind)
            } else {
                serviceKindList.add(kind)
            }
        }

        requestData.putAll(lazyData)

        resultCallback = callback

        // Content values are read before matching, so blank ones are added to serviceKindList
        // before the bind decision below; e.g. a GAID query with no rows turns [utm] into [utm,
        // gaid].
        extractContentValues()
        matchResults()

        if (serviceKindList.isNotEmpty()) {
            LogHub.logger.info("[$serviceLogTag] Bind start")
            expired = false

            val intent = Intent("com.samsung.android.game.cloudgame.dev.service.ACTION_START")
                .setPackage("com.samsung.android.game.cloudgame.dev.service")
            // If bindService returns true, the result comes later through DevServiceConnection and
            // SessionHandler; false reports failure at once.
            if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                LogHub.logger.warn("[$serviceLogTag] Binding failed")
                callback.invoke(Response(tag, false, "Binding failed"))
            }
        } else {
            LogHub.logger.info("[$serviceLogTag] Bind skipped")
            // Only content-provider values are in resultValues here, since every service kind was
            // already handled by a non-blank content value.
            callback.invoke(buildResponse())
        }
    }

    /**
     * A content kind whose value is missing or blank is added to the service list unless it is
     * already there; a blank value stays in resultValues until a service value overwrites it.
     */
    private fun matchResults() {
        val blankKinds = mutableListOf<String>()
        for (kind in contentKindList) {
            val value = resultValues[kind]
            if (value.isNullOrBlank()) {
                blankKinds.add(kind)
            }
        }

        for (kind in blankKinds) {
            LogHub.logger.debug("[$contentLogTag] Extracted ContentKind $kind is blank")
            if (!serviceKindList.contains(kind)) {
                serviceKindList.add(kind)
                LogHub.logger.debug("[$contentLogTag] Fallback ContentKind $kind to ServiceKinds")
            }
        }
    }

    /**
     * Queries one content URI per kind and stores the "data" column of the first row; a null
     * cursor, no rows or a null value leave the kind absent.
     */
    private fun extractContentValues() {
        for (kind in contentKindList) {
            val uriForKind = when (kind) {
                Kind.GAID -> {
                    Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                        .authority("com.samsung.android.game.cloudgame.dev.service.data").appendPath("gaid").build()
                }

                Kind.IS_USER_AGREED -> {
                    Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                        .authority("com.samsung.android.game.cloudgame.dev.service.data").appendPath("isuseragreed").build()
                }

                else -> {
                    LogHub.logger.warn("[$contentLogTag] No uri for kind \"$kind\"")
                    continue
                }
            }

            context.contentResolver.query(uriForKind, null, null, null, null)
                ?.use { cursor ->
                    val value = if (cursor.moveToNext()) {
                        cursor.getString(cursor.getColumnIndex("data"))
                    } else null

                    value?.let {
                        resultValues[kind] = it
                    }
                }
        }
    }

    private fun extractServiceValues(response: Response) {
        // A result arriving before startRequest set the callback, or after a reset, is ignored.
        val callback = resultCallback ?: return
        if (response.isSuccess) {
            // Service entries overwrite content values with the same key, so for a fallback kind
            // the service value wins.
            for ((key, value) in CloudDevSdk.toKindsMap(JSONObject(response.message))) {
                resultValues[key] = value
            }
            callback.invoke(buildResponse())
        } else {
            // A service failure reports only the service's message; content values already read
            // are not returned.
            callback.invoke(Response(tag, false, response.message))
        }
    }

    /**
     * Values go into the JSON unmasked; only the log line is masked.
     */
    private fun buildResponse(): Response {

        val json = JSONObject()
        for (entry in resultValues) {
            val key = entry.key
            val value = entry.value

            json.put(key, value)

            // keep the first two characters, mask the rest
            val maskRange = if (value.length > 2) 2 until value.length else value.indices
            // Values of two characters or fewer are masked entirely because the range covers the
            // whole string; e.g. "abcdef" logs "ab****" and "ab" logs "**".
            val maskedText = value.replaceRange(maskRange, "*".repeat(maskRange.count()))
            LogHub.logger.info("Response - $key : $maskedText")
        }

        return Response(tag, true, json.toString())
    }
}
