/*
 * Uploads one stored recording chunk to its writer host. onAdLoaded asks readRecordBundle to read
 * the chunk's metadata file, parse it into RecordingData and build a RecordingDataBundle of
 * multipart form parts (visitor, session, record, raw events and the video file) plus query
 * parameters. onAdLoaded then posts that bundle to the bundle's url with "/v2/write" appended,
 * through the provider's HTTP client, whose executor is shared and created on first use. Results
 * reach the caller's callback through a ResponseHandler, while any failure while reading the chunk
 * short-circuits to an error result with code -1 before any request is built.
 */
package app.sdk.core.network.api.record

import app.callbacks.HttpClient
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import unnamed.AdLoadListener
import unnamed.FileStorage
import unnamed.FileUtils2
import unnamed.FormPart
import unnamed.InternalPropsBuilder
import unnamed.JsonHelper
import unnamed.JsonUtils2
import unnamed.LogFormatter
import unnamed.Logger3
import unnamed.MultipartRequest
import unnamed.PreferencesProvider
import unnamed.ProviderHolder
import unnamed.QueryParam
import unnamed.RecordUploadTask
import unnamed.RecordingData
import unnamed.RequestExecutor
import unnamed.RequestMapper
import unnamed.RequestRunnable
import unnamed.ResourceEntry
import unnamed.ResponseHandler
import unnamed.Result4
import unnamed.SettingsStore
import unnamed.StorageAccessor
import unnamed.VideoDataAsset
import unnamed.VisitorRepository
import unnamed.RecordingData.Companion.EventTrackingModeParser
import unnamed.RecordingData.Companion.CrashEventParser
import unnamed.RecordingData.Companion.GestureParser
import unnamed.RecordingData.Companion.CustomEventParser
import unnamed.RecordingData.Companion.RenderingDataParser
import unnamed.RecordingData.Companion.MultiTouchParser
import unnamed.RecordingData.Companion.SelectorEventParser
import unnamed.RecordingData.Companion.RageClickParser
import unnamed.RecordingData.Companion.VcAppearParser
import unnamed.RecordingData.Companion.OrientationParser
import unnamed.RecordingData.Companion.KeyboardEventParser
import unnamed.RecordingData.Companion.RequestParser
import unnamed.RecordingData.Companion.ConnectionEventParser
import unnamed.RecordingData.Companion.RenderingModeParser

/**
 * Receives upload tasks through the AdLoadListener callback onAdLoaded and turns each into one
 * multipart POST; the storage, visitor repository and config supply the file contents, visitor
 * attributes, internal props and API key.
 */
internal class RecordApiHandler(private val apiClient: ProviderHolder,
                                private val config: RequestMapper,
                                storage: FileStorage,
                                private val visitorRepository: VisitorRepository,
                                private val settings: SettingsStore): AdLoadListener {

    /**
     * The constructor's FileStorage is held under the wider StorageAccessor type; readRecordBundle
     * casts it back, which succeeds because the only value ever assigned here is that FileStorage.
     */
    private val storage: StorageAccessor = storage

    /**
     * Reads the chunk first and only then touches the network, so a chunk that cannot be read is
     * reported once as Result4.ErrorResult(-1) and nothing is sent.
     */
    override fun onAdLoaded(uploadData: RecordUploadTask, callback: (result: Result4) -> Unit) {
        val recordId = uploadData.recordIndex
        val sessionId = uploadData.sessionId
        val bundle: RecordingDataBundle

        try {
            // The catch takes any Exception: NoRecordDataException for a missing file as well as
            // the JSONException thrown by any absent or mistyped metadata key.
            bundle = readRecordBundle(uploadData)
        } catch (t: Exception) {
            val aspect = LogAspect.RECORD
            val severity = LogSeverity.DEBUG
            // The message is written only when the logger's mode for this aspect and severity has
            // ordinal 0; other modes drop it.
            if (Logger3.mode(aspect, true, severity).ordinal == 0) {
                Logger3.log(aspect, severity, "RecordApiHandler",
                    "uploadRecordingData() could not collect all needed data sessionId = $sessionId, recordIndex = $recordId, exception = $t, [logAspect: $aspect]")
            }

            callback(Result4.ErrorResult(-1, exception = t))
            return
        }

        val aspect = LogAspect.RECORD
        val severity = LogSeverity.DEBUG
        if (Logger3.mode(aspect, true, severity).ordinal == 0) {
            Logger3.log(aspect, severity, "RecordApiHandler",
                "uploadRecordingData() sessionId = $sessionId, recordIndex = $recordId, bundle = $bundle, [logAspect: $aspect]")
        }

        val handler = ResponseHandler(callback)
        val request = MultipartRequest(bundle.url + "/v2/write", bundle.parts, bundle.queries)
        val httpClient = apiClient.httpClient
        // Both lambdas forward to the ResponseHandler, which is the only holder of the caller's
        // callback for the network outcome.
        val callbacks = HttpClient.Callbacks({ handler.onSuccess(it) }, { handler.onError(it) })
        val wrapper = HttpClient.CallbackWrapper(callbacks)
        // The executor is created lazily on the first upload
        if (httpClient.executor == null) {
            httpClient.executor = RequestExecutor()
        }
        val executor = httpClient.executor
        // After a successful enqueue the method returns at once; the request runs on the executor
        // and the callback fires later.
        if (executor != null) {
            executor.execute(callbacks, RequestRunnable(httpClient, request, wrapper))
            return
        }
        // Reached only if the executor is still null after the lazy assignment; the failure goes
        // through the same wrapper that carries request outcomes.
        wrapper.onFailure(HttpClient.ClientError("Could not enqueue post because executor is null"))
    }

    /**
     * Builds the upload bundle from the chunk's record_metadata.txt. Every array and scalar below
     * except rendering_type and session_end_timestamp is required, so one missing key makes the
     * whole read fail.
     */
    @Throws(RecordReadException.NoRecordDataException::class)
    fun readRecordBundle(uploadData: RecordUploadTask): RecordingDataBundle {
        val sessionId = uploadData.sessionId
        val groupIdentifier = uploadData.writerHost
        val recordId = uploadData.recordIndex

        val fileStorage = storage as FileStorage
        // The metadata file is located from the session id, a "records" segment and the record
        // index taken from the upload task.
        val file = FileUtils2.buildFile(FileStorage.ROOT_DIR, false, false, sessionId, "records", recordId, arrayOf("record_metadata.txt"))
        val content = FileUtils2.readText(file)

        val aspect = LogAspect.STORAGE
        val severity = LogSeverity.VERBOSE
        // The logger decides per aspect and severity which form of the message is written
        when (Logger3.mode(aspect, true, severity).ordinal) {
            0 -> Logger3.log(aspect, severity, "SDKStorageHandler",
                "readRecordJson() called with: sessionId = $sessionId, recordIndex = $recordId, record = ${LogFormatter.toLogString(content, false)}, file = ${LogFormatter.toLogString(file, false)}, [logAspect: $aspect]")
            1 -> Logger3.log(aspect, severity, "SDKStorageHandler",
                "readRecordJson() called with: sessionId = $sessionId, record = ${LogFormatter.toLogString(content, true)}")
        }

        // A null read result becomes NoRecordDataException, which onAdLoaded reports as error code
        // -1.
        if (content == null) {
            throw RecordReadException.NoRecordDataException
        }
        JSONObject(content).let { json ->

            val multiTouches = JsonHelper.mapObjects(json.getJSONArray("multi_touches"), MultiTouchParser)
            // getJSONArray throws when a key is absent, so each event list must be present, though
            // an empty array simply yields an empty list.
            val selectorEvents = JsonHelper.mapObjects(json.getJSONArray("selector_events"), SelectorEventParser)
            val rageClickEvents = JsonHelper.mapObjects(json.getJSONArray("rage_click_events"), RageClickParser)
            val vcAppearEvents = JsonHelper.mapObjects(json.getJSONArray("vc_appear_events"), VcAppearParser)
            val orientationChangeEvents = JsonHelper.mapObjects(json.getJSONArray("orientation_events"), OrientationParser)
            val keyboardEvents = JsonHelper.mapObjects(json.getJSONArray("keyboard_events"), KeyboardEventParser)
            val requests = JsonHelper.mapObjects(json.getJSONArray("requests"), RequestParser)
            val connectionEvents = JsonHelper.mapObjects(json.getJSONArray("connection_events"), ConnectionEventParser)
            val renderingModes = JsonHelper.mapObjects(json.getJSONArray("rendering_mode_events"), RenderingModeParser)
            val eventsTrackingModes = JsonHelper.mapObjects(json.getJSONArray("event_tracking_mode_events"), EventTrackingModeParser)
            val crashEvents = JsonHelper.mapObjects(json.getJSONArray("crash_events"), CrashEventParser)
            // Unlike the other lists, gestures are parsed one by one and any object GestureParser
            // returns null for is dropped instead of failing the read.
            val gestures = ArrayList(JsonHelper.objects(json.getJSONArray("gestures")).mapNotNull { gestureObj -> GestureParser.invoke(gestureObj) })
            val customEvents = JsonHelper.mapObjects(json.getJSONArray("custom_events"), CustomEventParser)
            // With a null fallback, a missing rendering_type yields null instead of throwing.
            val renderingType = json.optString("rendering_type", null)
            val renderingData = JsonHelper.mapObjects(json.getJSONArray("rendering_data"), RenderingDataParser)
            val rid = json.getString("rid")
            val index = json.getInt("index")
            val closingSession = json.getBoolean("closing_session")
            val startTimestamp = json.getLong("start_timestamp")
            val endTimestamp = json.getLong("end_timestamp")
            val sessionStartTimestamp = json.getLong("session_start_timestamp")
            // isNull is true both for a JSON null and for a missing key, so an open session gets a
            // null end time and no timeClose field later.
            val sessionEndTimestamp = if (json.isNull("session_end_timestamp")) null else json.getLong("session_end_timestamp")
            val videoWidth = json.getInt("videoWidth")
            val videoHeight = json.getInt("videoHeight")
            // The metadata keys screenX and screenY are later sent as deviceWidth and deviceHeight
            // in the record part.
            val screenXdpi = json.getInt("screenX")
            val screenYdpi = json.getInt("screenY")
            val bitrate = json.getLong("bitrate")
            val framerate = json.getInt("framerate")

            val data = RecordingData(
                multiTouches = multiTouches,
                selectorEvents = selectorEvents,
                rageClickEvents = rageClickEvents,
                vcAppearEvents = vcAppearEvents,
                orientationChangeEvents = orientationChangeEvents,
                keyboardEvents = keyboardEvents,
                requests = requests,
                connectionEvents = connectionEvents,
                renderingModeEvents = renderingModes,
                eventsTrackingModeEvents = eventsTrackingModes,
                crashEvents = crashEvents,
                touchEvents = gestures,
                customEvents = customEvents,
                renderingType = renderingType,
                renderingData = renderingData,
                rid = rid,
                index = index,
                closingSession = closingSession,
                startTimestamp = startTimestamp,
                endTimestamp = endTimestamp,
                sessionStartTimestamp = sessionStartTimestamp,
                sessionEndTimestamp = sessionEndTimestamp,
                videoWidth = videoWidth,
                videoHeight = videoHeight,
                screenX = screenXdpi,
                screenY = screenYdpi,
                bitrate = bitrate,
                framerate = framerate
            )

            // Holds only scheme and host; the "/v2/write" path is added in onAdLoaded.
            val url = buildString {
                append("https://") // protocol
                append(groupIdentifier) // writer host
            }
            val visitorId = uploadData.visitorId
            val visitorAttrs = visitorRepository.getVisitor(visitorId)
            val visitor = JSONObject().apply {
                put("id", visitorId)
                put("uid", visitorAttrs.userId)
                val propsJson = JsonUtils2.propertiesToJson(
                    visitorAttrs.immutableProperties,
                    visitorAttrs.mutableProperties,
                    true
                )
                // An empty props object (length 0) becomes null, and because org.json's put
                // removes a key when given null, "props" is then left out of the visitor JSON.
                put("props", propsJson.takeUnless { it?.length() == 0 })
            }

            val visitorPart = FormPart("visitorData", visitor.toString())
            val session = JSONObject().apply {
                put("id", sessionId)
                // Putting null removes the key in org.json, so "props" and "privateProps" never
                // appear in the serialized session, and "referer" is left out whenever no
                // REFERRER_VALUE is stored.
                put("props", null)
                put("internalProps", InternalPropsBuilder(config).build())
                put("privateProps", null)
                put("type", "mobile")
                // Example: a session start of 0 ms is sent as "1970-01-01T00:00:00.000Z".
                put("timeStart", Date(data.sessionStartTimestamp).toUTC())
                data.sessionEndTimestamp?.let {
                    put("timeClose", Date(it).toUTC())
                }
                // When the http.agent system property is unset, an empty user agent is sent
                // instead of omitting the field.
                put("userAgent", System.getProperty("http.agent").orEmpty())
                put("referer", PreferencesProvider.preferences().getString("REFERRER_VALUE", null))
            }
            val sessionPart = FormPart("sessionData", session.toString())
            val record = JSONObject().apply {
                put("index", data.index)
                put("id", data.rid)
                put("timeStart", Date(data.startTimestamp).toUTC())
                put("timeClose", Date(data.endTimestamp).toUTC())
                // isLast comes from closing_session and marks the chunk that ends the session.
                put("isLast", data.closingSession)
                put("deviceWidth", data.screenX)
                put("deviceHeight", data.screenY)
            }
            val recordPart = FormPart("recordData", record.toString())
            // The metadata text is forwarded unchanged as eventData, so the server receives every
            // field, including those parsed above only to build the other parts.
            val eventsPart = FormPart("eventData", content)

            // The video part refers to session_record.mp4 in the same record directory; the file's
            // presence is not checked here.
            val videoPart = VideoDataAsset(fileStorage.recordFile(false, false, sessionId, recordId, "session_record.mp4"))

            // Parts are listed as visitor, session, record, events, then video.
            val resource = listOf<ResourceEntry>(visitorPart, sessionPart, recordPart, eventsPart, videoPart)
            // group comes from the upload task, rid from the parsed metadata, and writerHost
            // repeats the host used in the url.
            val parameters = listOf(
                QueryParam("key", config.apiKey()),
                QueryParam("group", uploadData.group),
                QueryParam("rid", data.rid),
                QueryParam("serverHost", "manager.recorder.example"),
                QueryParam("writerHost", groupIdentifier)
            )

            return RecordingDataBundle(url, resource, parameters)
        }
    }

    /**
     * A sealed hierarchy with one case, thrown by readRecordBundle when the metadata file yields
     * no content.
     */
    sealed class RecordReadException : Exception() {
        object NoRecordDataException : RecordReadException()
    }

    /**
     * Carries the base url, the form parts and the query parameters from readRecordBundle to the
     * request built in onAdLoaded.
     */
    data class RecordingDataBundle(val url: String, val parts: List<ResourceEntry>, val queries: List<QueryParam>)
}

// Formats a date as an ISO 8601 UTC timestamp with milliseconds
private fun Date.toUTC(): String {
    // A new formatter is built on each call because SimpleDateFormat instances must not be shared
    // across threads; Locale.US keeps the digits ASCII whatever the device locale.
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    // Without this the formatter would use the device's zone while the literal 'Z' still claims
    // UTC.
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(this)
}
