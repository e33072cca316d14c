package com.weldedor.android.xmediator.core.fullscreen

import com.drabenex.xmediator.core.utils.logging.Category

/*
 * Log categories used in this package.
 */

val Category.Companion.autoloadingAd: Category
    get() = Category("AUTOLOADING-AD")
