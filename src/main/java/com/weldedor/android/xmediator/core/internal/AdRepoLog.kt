package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * The ad repository's logs: each line under the ad repository category, prefixed "tag -> ".
 */
internal object AdRepoLog {
    fun logInfo(tag: String, message: () -> String) {
        XMediatorLogger.info(Category.adRepoTag) { "$tag -> ${message()}" }
    }

    fun logDebug(tag: String, message: () -> String) {
        XMediatorLogger.debug(Category.adRepoTag) { "$tag -> ${message()}" }
    }
}
