/*
 * Registers a banner log category and a View extension that, when the view is not the last child
 * of its ViewGroup parent, logs a debug line and calls bringToFront.
 */
package com.weldedor.android.xmediator.unityproxy.banner

import android.view.View
import android.view.ViewGroup
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

private val loggerCategory = Category("BANNER-UNITY")

val Category.Companion.BannerUnity: Category
    get() = loggerCategory

fun View.ensureIsOnTop() {
    val parent = this.parent as? ViewGroup ?: return
    if (parent.indexOfChild(this) != parent.childCount - 1) {
        XMediatorLogger.debug(Category.BannerUnity) { "Banner may be overlapped, moving to top..." }
        this.bringToFront()
    }
}
