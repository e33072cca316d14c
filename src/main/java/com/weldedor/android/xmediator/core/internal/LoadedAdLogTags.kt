package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/**
 * The log category of the loaded ad objects registry (LoadedAdRegistry).
 */
val Category.Companion.loadedAds: Category
    get() = Category("LOADED-ADS")
