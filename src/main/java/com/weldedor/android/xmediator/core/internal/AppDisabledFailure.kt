/*
 * The loader's answer while the app is disabled (PlacementLoader); the controller reports
 * LoadError.AppDisabled.
 */
package com.weldedor.android.xmediator.core.internal

internal object AppDisabledFailure
