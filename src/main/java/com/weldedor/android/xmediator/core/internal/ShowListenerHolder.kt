package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.listeners.ShowListener

/**
 * A loaded ad that also tells the app's show listener about its show; the controller hands it
 * the listener on fill.
 */
internal interface ShowListenerHolder {
    var showListener: ShowListener?
}
