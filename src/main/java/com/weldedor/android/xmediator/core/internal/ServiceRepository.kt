/*
 * The app's details that requests and batch events carry (ServiceLocator's appDetails): the app
 * key, the bundle id and the app version, sent as the "app" section.
 */
package com.weldedor.android.xmediator.core.internal

internal data class ServiceRepository(
    val appKey: String,
    val bundleId: String,
    val appVersion: String,
)
