/*
 * On construction, it passes itself to the JS engine's exposeObject under a fixed name. It serves
 * as its own CoroutineScope by borrowing the given scope's context, so coroutines it launches are
 * children of that scope's Job and are cancelled with it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AudioEventPublisher(
    jsEngine: QuickJsEngine,
    private val scope: CoroutineScope,
) : AudioEventListener, CoroutineScope {

    init {
        jsEngine.exposeObject("HYPRAudioEventPublisherNative", this)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onAudioStart() {
        launch {
        }
    }

    override fun onAudioEnd() {
        launch {
        }
    }
}
