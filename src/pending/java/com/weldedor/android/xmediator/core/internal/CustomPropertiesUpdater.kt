/*
 * Triggers an internal load on a fullscreen ad controller, passing the stored custom properties,
 * which may be null.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties

internal class CustomPropertiesUpdater(
    private val fullscreenAdController: FullscreenAdController,
    private val customProperties: CustomProperties?
) {
    suspend fun update() {
        fullscreenAdController.loadInternal(customProperties)
    }
}
