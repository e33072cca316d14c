/*
 * Exposes itself to a QuickJsEngine as HYPRCacheListener so script can request image preloads and
 * instance storage. Each request runs as a coroutine in the context of the supplied scope, since
 * the class is its own CoroutineScope and delegates to that scope. The instances map is keyed by
 * instance id. removeInstance drops the entry and then tells script through
 * HYPRPreloadController.nativePreloadDidRemove.
 */
package unnamed

import android.content.Context

import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.utility.HyprMXLog

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreloadController(jsEngine: QuickJsEngine, val listener: BitmapRepository, val context: Context, val scope: CoroutineScope) : InstanceStoreBridge, CoroutineScope {
    val instances = mutableMapOf<String, Any>()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    val nativeBridge = PreloadBridge(jsEngine)

    init {
        // Runs during construction, so the engine can call this object as soon as it exists.
        jsEngine.exposeObject("HYPRCacheListener", this)
    }

    @RetainMethodSignature
    override fun preloadPortraitImage(url: String, width: Int, height: Int, shuffle: Boolean?) {
        launch { WebTrafficCoroutine(this@PreloadController, url) }
    }

    @RetainMethodSignature
    override fun preloadUIImage(url: String, width: Int, height: Int, corner: Float?, growImages: Boolean?, maxWidth: Int?, maxHeight: Int?) {
        launch { WithContextTask(this@PreloadController, url, null) }
    }

    override fun removeInstance(instanceId: String) {
        HyprMXLog.d("PreloadController", "removeInstance for $instanceId")
        instances.remove(instanceId)
        // Escape the id so it stays inside the quoted JavaScript string literal
        val escapedId = instanceId.replace("\\", "\\\\").replace("'", "\\'")
        (nativeBridge.jsEngine as QuickJsEngine).evaluate("HYPRPreloadController.nativePreloadDidRemove('$escapedId')")
    }

    override fun storeInstance(instanceId: String) {
        HyprMXLog.d("PreloadController", "storeInstance for $instanceId")
        launch { StoreInstanceTask(this@PreloadController, instanceId) }
    }


}
