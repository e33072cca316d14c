/*
 * Implements MediaPlayerControls by casting one untyped field to whatever each method needs. Most
 * controls send a named event through a MessageBridge or read a view-model value from it.
 * onMultitouch2 logs a multitouch event and records it in the current session, while spreadInto
 * and addItem append to a list. The constructor chosen fixes what the field holds, so calling a
 * method that expects another kind throws ClassCastException.
 */
package unnamed

import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode
import com.smartlook.sdk.smartlook.core.api.model.LogListener
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// The bridge is an executor, a message bridge, an event handler or a list, depending on the constructor.
class SmartlookBridge : MediaPlayerControls {
    /**
     * Holds an ArrayList when built with an int capacity, a single-thread executor when built
     * without arguments, and otherwise whatever was passed.
     */
    val bridge: Any?

    constructor() {
        bridge = Executors.newSingleThreadExecutor()
    }

    constructor(o: Any?) {
        bridge = o
    }

    constructor(i: Int) {
        bridge = ArrayList<Any?>(i)
    }

    override fun isReady(): Boolean {
        // A null or non-Boolean adCompleted value makes this cast throw.
        val o = (bridge as MessageBridge).invokeViewModel("adCompleted")
        return o as Boolean
    }

    /**
     * Width and height go out as one map under containerSizeChange.
     */
    override fun setSize(width: Int, height: Int) {
        (bridge as MessageBridge).sendEvent(
            "containerSizeChange",
            mapOf("width" to width, "height" to height)
        )
    }

    fun onMultitouch2(s: String, event: MultitouchEvent) {
        val listener: LogListener = AsyncHost.logListener
        val aspect = LogAspect.AUTOMATIC_EVENT_DETECTION
        val severity = LogSeverity.DEBUG
        // Logging happens only when the mode lookup for debug automatic event detection returns
        // its first enum constant, and the event description is built only in that case.
        if (AsyncHost.logMode(aspect, false, severity).ordinal == 0) {
            val description = FallbackLogger.describe(event, false)
            AsyncHost.log(
                aspect, severity,
                "AutomaticEventDetectionHandler",
                "onMultitouch() called with: action = ${s}, multitouch = ${description}, [logAspect: ${aspect}]"
            )
        }
        val manager = (bridge as AutomaticEventDetectionHandler2).eventManager
        val mode = EventTrackingMode.IGNORE_USER_INTERACTION
        // The event is dropped silently when user interaction is ignored or no session exists.
        if (TrackingConfig.isModeAllowed(mode)) {
            val session = manager.getSession()
            if (session != null) {
                session.events.add(event)
            }
        }
    }

    override fun stop() {
        (bridge as MessageBridge).sendEvent("onClose", null)
    }

    override fun updateQueue(i: Int, list: ArrayList<*>) {
        val messageBridge = bridge as MessageBridge
        // Each PermissionState becomes a JSON object with permission and granted. The whole list
        // is sent with the request id under permissionResponse; any element of another type makes
        // the cast throw.
        val list2 = ArrayList<Any?>(CollectionUtils.sizeOrDefault(list, 10))
        val iterator = list.iterator() as Iterator<Any?>
        while (iterator.hasNext()) {
            val permissionState = iterator.next() as PermissionState
            list2.add(
                JSONObject()
                    .put("permission", permissionState.permission)
                    .put("granted", permissionState.granted)
            )
        }
        messageBridge.sendEvent("permissionResponse", mapOf("permissions" to list2, "permissionId" to i))
    }

    override fun destroy() {
        (bridge as MessageBridge).detachPresenter()
    }

    fun spreadInto(o: Any?) {
        // Appends the contents of an array, collection, iterable or iterator; null and empty
        // arrays add nothing. Example: an array of 3 items first grows capacity to size + 3, then
        // adds them in order. Other types go to HashUtils.failUnsupported with their class, and
        // nothing is added.
        val items = bridge as ArrayList<Any?>
        if (o != null) {
            if (o is Array<*>) {
                val array = o
                val size = array.size
                if (size > 0) {
                    items.ensureCapacity(items.size + size)
                    Collections.addAll(items, *array)
                    return
                }
            } else {
                // Collection is tested before Iterable so addAll can copy it in one step.
                if (o is Collection<*>) {
                    items.addAll(o)
                    return
                }
                if (o is Iterable<*>) {
                    val iterable = o
                    val iterator = iterable.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        items.add(element)
                    }
                } else {
                    if (o !is Iterator<*>) {
                        HashUtils.failUnsupported(o.javaClass, "Don't know how to spread ")
                        return
                    }
                    val iterator = o
                    while (iterator.hasNext()) {
                        items.add(iterator.next())
                    }
                }
            }
        }
    }

    override fun getSource(): String? {
        return (bridge as MessageBridge).invokeViewModel("thankYouUrl") as String?
    }

    /**
     * The event name, not the method name, is what the receiving side sees: reset sends
     * cancelDialogExitPressed, skip didTapClose, play didTapNext, and so on.
     */
    override fun reset() {
        (bridge as MessageBridge).sendEvent("cancelDialogExitPressed", null)
    }

    override fun prepare() {
        (bridge as MessageBridge).sendEvent("onErrorDialogOKPressed", null)
    }

    /**
     * A null url is sent as an empty string.
     */
    override fun imageCaptured(s: String?) {
        (bridge as MessageBridge).sendEvent(
            "imageCaptured",
            mapOf("url" to (s ?: ""))
        )
    }

    override fun skip() {
        (bridge as MessageBridge).sendEvent("didTapClose", null)
    }

    override fun play() {
        (bridge as MessageBridge).sendEvent("didTapNext", null)
    }

    override fun resume() {
        (bridge as MessageBridge).sendEvent("internetLossDetected", null)
    }

    override fun close() {
        (bridge as MessageBridge).sendEvent("nativeClosePressed", null)
    }

    override fun start() {
        (bridge as MessageBridge).sendEvent("webTrafficPageMinTimeComplete", null)
    }

    override fun isBuffering(): Boolean {
        val o = (bridge as MessageBridge).invokeViewModel("closable")
        return o as Boolean
    }

    override fun hide() {
        (bridge as MessageBridge).sendEvent("didTapFinish", null)
    }

    override fun isEnded(): Boolean {
        // Unlike isReady and isBuffering, a missing or non-Boolean payoutComplete yields false
        // instead of throwing.
        val o = (bridge as MessageBridge).invokeViewModel("payoutComplete")
        return (o as? Boolean) == true
    }

    override fun dispose() {
        (bridge as MessageBridge).sendEvent("restoreState", null)
    }

    fun addItem(o: Any?) {
        // Works only when the field holds a list, as after the int constructor or when a list was
        // passed to the one-argument constructor.
        val b = bridge as ArrayList<Any?>
        b.add(o)
    }

    /**
     * The argument must be a CoroutineScope, or the cast throws.
     */
    override fun attachView(o: Any?) {
        (bridge as MessageBridge).attachPresenter(o as CoroutineScope)
    }

    override fun setTitle(s: String) {
        (bridge as MessageBridge).sendEvent("windowOpenAttempt", mapOf("url" to s))
    }

    /**
     * The muted flag is sent as the visible field of containerVisibleChange.
     */
    override fun setMuted(z: Boolean) {
        (bridge as MessageBridge).sendEvent("containerVisibleChange", mapOf("visible" to z))
    }

    override fun getIdentifier(): String {
        return (bridge as MessageBridge).viewModelName
    }

    override fun release() {
        (bridge as MessageBridge).sendEvent("clearBrowserRequest", null)
    }

    override fun pause() {
        (bridge as MessageBridge).sendEvent("onBackButtonPressed", null)
    }

    /**
     * The volume value is sent as index under onNavBarButtonTapped.
     */
    override fun setVolume(i: Int) {
        (bridge as MessageBridge).sendEvent("onNavBarButtonTapped", mapOf("index" to i))
    }
}
