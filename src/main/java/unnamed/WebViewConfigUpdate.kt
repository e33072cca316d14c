/*
 * Immutable bundle of web view scrolling, gesture, JavaScript, storage, zoom, colour, user agent
 * and playback settings; being a data class, it gets value equality and copy for changing single
 * fields.
 */
package unnamed

public data class WebViewConfigUpdate(
    val scrollable: Boolean,
    val bounceEnable: Boolean,
    val allowPinchGesture: Boolean,
    val linkPreview: Boolean,
    val javascriptEnabled: Boolean,
    val domStorageEnabled: Boolean,
    val loadWithOverviewMode: Boolean,
    val useWideViewPort: Boolean,
    val displayZoomControls: Boolean,
    val builtInZoomControls: Boolean,
    val supportMultiWindow: Boolean,
    val backgroundColor: String,
    val customUserAgent: String,
    val playbackRequiresUserAction: Boolean
)
