@file:JvmName("AdapterLoaderUtils")

package com.weldedor.android.xmediator.core.internal

import android.os.Handler
import android.os.Looper
import com.drabenex.xmediator.core.utils.logging.Category

internal val loaderTag: Category = Category("ADAPTER-LOADER")

internal fun runOnMainThread(function0: () -> Unit) {
    // Handler.post always queues the call on the main looper, even when already on the main
    // thread.
    Handler(Looper.getMainLooper()).post { function0() }
}

internal fun invokeCallback(function0: () -> Unit) {
    // Runs inline on the caller's thread.
    function0()
}
