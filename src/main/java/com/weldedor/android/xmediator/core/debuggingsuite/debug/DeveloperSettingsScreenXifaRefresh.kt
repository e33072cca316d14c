/*
 * Clears the stored Xifa before calling getOrCreateId, then shows the returned id in the tapped
 * entry's text2 TextView as "Xifa: <id>".
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug

import android.view.View
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.internal.ServiceLocator

internal suspend fun refreshXifaDescription(view: View) {
    ServiceLocator.deviceIdRepository.clearId()
    view.findViewById<TextView>(R.id.text2).text =
        "Xifa: ${ServiceLocator.deviceIdRepository.getOrCreateId()}"
}
