package com.drabenex.xmediator.core.domain.mediation.adapters

import android.content.Context

/**
 * A network adapter that tells the debugging suite whether its network's SDK was started, by it
 * or by the app.
 */
interface DebuggingSuiteSupport {
    fun isBaseSdkInitialized(context: Context): Boolean?
}
