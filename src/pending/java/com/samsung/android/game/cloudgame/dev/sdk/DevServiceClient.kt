/*
 * Collects the requested data kinds for one tagged request, reading some from a content provider
 * and the rest through a bound service. fetch resets the per-request state, splits the kinds and
 * queries the provider. It then moves blank provider results to the service list and either
 * answers at once through buildResponse or binds the service. When the connection comes up, the
 * binder is resolved and a callback stub is attached on the main thread under the tag and
 * instanceId. disconnect marks the client expired, detaches and unbinds, and after that fetch
 * refuses every request.
 */
package com.samsung.android.game.cloudgame.dev.sdk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.samsung.android.game.cloudgame.dev.sdk.repack.DevCallbackBase
import com.samsung.android.game.cloudgame.dev.sdk.repack.DevServiceAidl
import com.samsung.android.game.cloudgame.dev.sdk.repack.SdkLog
import org.json.JSONObject

internal class DevServiceClient(val context: Context, val tag: String) {
    /**
     * Kinds that are read from the content provider instead of the service
     */
    val CONTENT_KINDS = arrayOf("gaid", "is_user_agreed")

    var serviceBinder: DevServiceAidl? = null

    val instanceId: String = this@DevServiceClient.hashCode().toString()

    /**
     * Only the first four characters of instanceId are kept, so tag "main" with id "123456789"
     * gives "main#1234".
     */
    private val shortId = "$tag#${instanceId.take(4)}"

    /**
     * Used to make informational message related to the service connection
     */
    val logPrefix = "DevService:$shortId"

    /**
     * Used to make informational message related to using Content Provider
     */
    val cpLogPrefix = "DevServiceCP:$shortId"

    val callbackStub = object : DevCallbackBase() {}

    val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
            // require throws IllegalArgumentException when either argument is null, and nothing is
            // attached in that case.
            require(className != null) { "Invalid ComponentName" }
            require(binder != null) { "Invalid IBinder" }

            val that = this@DevServiceClient

            // Uses the local interface when the service lives in this process, and otherwise wraps
            // the binder in a proxy.
            serviceBinder = (binder.queryLocalInterface("com.samsung.android.game.cloudgame.dev.service.aidl.IDevService") as? DevServiceAidl
                ?: DevServiceAidl.DevServiceAidlStubs.DevServiceProxy(binder))
                .also { Handler(Looper.getMainLooper()).post {
                    SdkLog.logger.info("[${that.logPrefix}] Register callback")
                    it.attach(tag, instanceId, that.callbackStub)
                } }
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            // Setting expired makes any later fetch fail at once; nothing here rebinds.
            expired = true
            SdkLog.logger.error("[$logPrefix] Crashed or Killed")
        }
    }

    /**
     * This state is cleared at the start of every fetch, so a client serves one request at a time.
     */
    val contentKinds = ArrayList<String>()
    val serviceKinds = ArrayList<String>()
    val extras = LinkedHashMap<String, String>()
    var onResult: ((Response) -> Unit)? = null

    var expired = false

    /**
     * Intermediate containers for querying and response building.
     * Also contain results fetched from the content provider
     */
    val results = LinkedHashMap<String, String>()

    data class Response(val tag: String, val isSuccess: Boolean, val message: String)

    companion object {
        fun disconnect(client: DevServiceClient) {
            // expired is set first, so a fetch after this point fails even if the detach or unbind
            // below throws.
            client.expired = true

            try {
                // A failed detach is swallowed on its own so that unbindService is still
                // attempted.
                try { client.serviceBinder?.detach(client.tag, client.instanceId) } catch (_: Exception) {}
                client.context.unbindService(client.connection)
            } catch (_: Exception) {}
        }
    }

    fun fetch(kinds: List<String>, extras: Map<String, String>, onResult: (Response) -> Unit) {
        if (expired) {
            SdkLog.logger.warn("[$logPrefix] Helper is expired")
            onResult(Response(tag, false, "Helper is expired"))
            return
        }

        contentKinds.clear()
        serviceKinds.clear()
        this@DevServiceClient.extras.clear()
        results.clear()
        // The old callback is dropped before the new one is stored, so no earlier request is
        // answered with this request's data.
        this@DevServiceClient.onResult = null

        // Split kinds between the content provider and the service
        kinds.forEach { if (it in CONTENT_KINDS) contentKinds.add(it) else serviceKinds.add(it) }
        this@DevServiceClient.extras.putAll(extras)
        this@DevServiceClient.onResult = onResult

        for (kind in contentKinds) {
            val queryUri = when (kind) {
                "gaid" -> Uri.Builder().scheme("content").authority("com.samsung.android.game.cloudgame.dev.service.data").appendPath("gaid").build()
                "is_user_agreed" -> Uri.Builder().scheme("content").authority("com.samsung.android.game.cloudgame.dev.service.data").appendPath("isuseragreed").build()
                else -> {
                    SdkLog.logger.warn("[$cpLogPrefix] No uri for kind \"$kind\"")
                    // continue skips only this kind; the remaining content kinds are still
                    // queried.
                    continue
                }
            }

            val queryCursor = context.contentResolver.query(queryUri, null, null, null, null)
            // use closes the cursor. Only the first row's "data" column is read, and a null or
            // empty cursor yields null.
            val fetchedData = queryCursor?.use {
                if (queryCursor.moveToNext()) {
                    val columnIndex = queryCursor.getColumnIndex("data")
                    val data: String = queryCursor.getString(columnIndex)
                    data
                } else {
                    null
                }
            }
            // A null result leaves the kind absent from results, which the fallback below treats
            // the same as blank.
            if (fetchedData != null) {
                results[kind] = fetchedData
            }
        }

        // Fallback
        for (it in contentKinds.toList()) {
            if (results[it].isNullOrBlank()) {
                SdkLog.logger.debug("[$cpLogPrefix] Extracted ContentKind $it is blank")
                // Guards against adding a kind that is already listed for the service.
                if (it !in serviceKinds) {
                    serviceKinds.add(it)
                    SdkLog.logger.debug("[$cpLogPrefix] Fallback ContentKind $it to ServiceKinds")
                }
            }
        }

        if (serviceKinds.isNotEmpty()) {
            // Connect to service for ServiceKinds
            SdkLog.logger.info("[$logPrefix] Bind start")

            // Reset here because this path starts a fresh binding.
            expired = false
            val bindIntent =
                Intent("com.samsung.android.game.cloudgame.dev.service.ACTION_START").setPackage("com.samsung.android.game.cloudgame.dev.service")
            // When bindService returns false the failure is reported immediately, and the
            // connection callbacks do not run.
            if (!context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)) {
                SdkLog.logger.warn("[$logPrefix] Binding failed")
                onResult(Response(tag, false, "Binding failed"))
            }
        } else { // All ContentKinds are satisfied
            SdkLog.logger.info("[$logPrefix] Bind skipped")
            // Every kind came from the provider, so the response is built from results without
            // binding.
            onResult(buildResponse())
        }
    }

    fun buildResponse(): Response {
        val responseJson = JSONObject()
        for ((key, value) in results) {
            responseJson.put(key, value)
            // Masks everything after the first two characters: "abcdef" logs as "ab****". A value
            // of two characters or fewer is fully masked, so "ab" logs as "**".
            val range = value.indices.let { if (it.count() > 2) (2 until value.length) else it }
            SdkLog.logger.info("Response - $key : " + value.replaceRange(range, "*".repeat(range.count())))
        }
        // Always reports success; the message is results encoded as a JSON object.
        return Response(tag, true, responseJson.toString())
    }
}
