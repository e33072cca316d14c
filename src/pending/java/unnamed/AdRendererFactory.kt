/*
 * Keeps process-wide adapter state in a singleton and builds AdapterLoader instances from a given
 * factory.
 */
package unnamed

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingAdapter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object AdRendererFactory {
    @JvmField
    var sdkComponent: io.bidmachine.j.c? = null

    @JvmField
    var adapterConfig: AdapterConfig? = null

    /**
     * Volatile so that a write made on one thread is seen by readers on other threads without
     * locking.
     */
    @Volatile
    @JvmField
    var adapterHandle: AdaptiveRenderingAdapter.a? = null

    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    fun createAdapter(factory: AdapterFactory): AdapterLoader {
        return AdapterLoader(
            AdapterCreator(factory),
            CoroutineScope(SupervisorJob() + DispatcherProvider2.DEFAULT.defaultDispatcher),
            LoaderSettings.DEFAULT
        )
    }
}
