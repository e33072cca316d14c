/*
 * Adds the Xifa entry to the developer settings list, showing the current id (created if missing);
 * on tap, it blocks until refreshXifaDescription replaces the id with a new one.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug

import android.widget.LinearLayout
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.runBlocking

internal suspend fun addXifaItem(stackLayout: LinearLayout, screen: DeveloperSettingsScreen) {
    addItem(
        stackLayout,
        "Generate new Xifa",
        "Xifa: ${ServiceLocator.deviceIdRepository.getOrCreateId()}",
        onClickHandler = { view, _ ->
            runBlocking {
                refreshXifaDescription(view)
            }
        },
        emptyList()
    )
}
