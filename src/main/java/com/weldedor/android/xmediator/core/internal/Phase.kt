/*
 * Wraps a name in a data class, so phases with equal names compare equal.
 */
package com.weldedor.android.xmediator.core.internal

internal data class Phase(val name: String)
