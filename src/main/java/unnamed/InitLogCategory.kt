package unnamed

import com.drabenex.xmediator.core.utils.logging.Category

/**
 * Log categories of the AppLovin MAX adapters.
 */
object InitLogCategory {
    val initCategory = Category("MAX-INIT")

    val networkCategory = Category("MAX-NETWORK")

    @get:JvmName("getAdapters")
    val adapters = Category("MAX-ADAPTERS")
}
