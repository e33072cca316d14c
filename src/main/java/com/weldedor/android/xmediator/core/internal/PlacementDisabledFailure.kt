/*
 * The loader's answer when the placement is not among the enabled ones (PlacementLoader); the
 * controller reports LoadError.PlacementDisabled.
 */
package com.weldedor.android.xmediator.core.internal

internal object PlacementDisabledFailure
