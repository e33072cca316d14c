package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Runs block; anything it throws is logged under category, as a warning and with its stack trace
 * at debug, and not passed on.
 */
internal inline fun runSafeCatching(category: Category = Category.default, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        @Suppress("UNCHECKED_CAST")
        XMediatorLogger.warning(category, SafeCallErrorMessage(e) as () -> String)
        @Suppress("UNCHECKED_CAST")
        XMediatorLogger.debug(category, SafeCallErrorLog(e) as () -> String)
    }
}
