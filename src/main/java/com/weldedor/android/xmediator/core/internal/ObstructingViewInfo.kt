/*
 * Mutable holder for an obstructing view's class, parent class and description.
 */
package com.weldedor.android.xmediator.core.internal

internal data class ObstructingViewInfo(var className: String? = null, var parentClassname: String? = null, var contentDescription: String? = null)
