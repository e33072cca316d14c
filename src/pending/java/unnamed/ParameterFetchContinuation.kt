/*
 * Two suspend extensions, each moving one task to another dispatcher. One fetches the advertising
 * id on IO and copies it into the provider. The other runs a share-sheet action on the main thread
 * for the bridge's controller.
 */
package unnamed

import android.content.Context
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches the advertising id on the IO dispatcher and stores it when the fetch succeeded.
@Suppress("UNCHECKED_CAST")
suspend fun RequestParamProvider.fetchAdvertisingInfo(activity: Context) {
    val result = withContext(
        Dispatchers.IO,
        AdvertisingIdFetcher(activity, null) as suspend CoroutineScope.() -> AdvertisingIdResult?
    )
    // Only a success updates advertisingId and adIdOptedOut. A failure is logged, and any other
    // result, including null, leaves both fields as they were.
    if (result is AdvertisingIdSuccess) {
        advertisingId = result.advertisingId
        adIdOptedOut = result.adIdOptedOut
    } else if (result is AdvertisingIdFailure) {
        HyprMXLog.d("ParameterControllerImpl", "gaid fetched failed")
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun HyprMXViewControllerBridge.openShareSheetForBridge(id: String) {
    // controllerRef is read once. When it gives null, nothing is opened.
    val dispatcher = controllerRef.get() as ActionDispatcher?
    if (dispatcher != null) {
        val controller = dispatcher as HyprMXBaseViewController
        withContext(
            Dispatchers.Main,
            OpenShareSheetAction(controller, id, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
