/*
 * Exposes a single shared log category, labelled UNITY-PROXY, as an extension property on the
 * Category companion.
 */
package com.weldedor.android.xmediator.unityproxy.utils

import com.drabenex.xmediator.core.utils.logging.Category

private val logCategory = Category("UNITY-PROXY")

val Category.Companion.unityProxy: Category
    get() = logCategory
