/*
 * Reads display density and a tablet flag from an Android Context through static methods that Java
 * can call.
 */
package com.weldedor.android.xmediator.unityproxy.utils

import android.content.Context

/**
 * Obtains screen density information for Unity, natively
 */
object ScreenUtilsProxy {

    @JvmStatic
    fun getScreenDensity(context: Context): Float =
        context.resources.displayMetrics.density

    /**
     * The 600dp threshold applies to the smallest width, so a 599dp device returns false.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600
}
