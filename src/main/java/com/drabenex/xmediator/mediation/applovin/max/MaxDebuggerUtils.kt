/*
 * Opens AppLovin's mediation or creative debugger through the AppLovin SDK instance for the given
 * context, and logs a warning under the applovinMax category when no instance is returned.
 */
package com.drabenex.xmediator.mediation.applovin.max

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import unnamed.applovinMax

fun openMediationDebugger(context: Context) {
    // A null instance skips the call and falls through to the elvis warning.
    AppLovinSdk.getInstance(context)?.showMediationDebugger()
        ?: XMediatorLogger.warning(Category.applovinMax) { "Could not open MAX Mediation Debugger. You need to load an ad to ensure MAX's SDK is initialized." }
}

fun openCreativeDebugger(context: Context) {
    AppLovinSdk.getInstance(context)?.let {
        // Enables the creative debugger setting on every open, before the show call.
        it.settings.setCreativeDebuggerEnabled(true)
        it.showCreativeDebugger()
    } ?: XMediatorLogger.warning(Category.applovinMax) { "Could not open MAX Mediation Debugger. You need to load an ad to ensure MAX's SDK is initialized." }
}
