package com.drabenex.xmediator.core.domain.native_

import com.drabenex.xmediator.core.api.NativeView

/**
 * How the app wants a native ad shown: the views the ad fills.
 */
class NativeRenderConfiguration(val nativeView: NativeView)
