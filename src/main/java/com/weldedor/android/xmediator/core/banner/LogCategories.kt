package com.weldedor.android.xmediator.core.banner

import com.drabenex.xmediator.core.utils.logging.Category

/*
 * Log categories used in this package.
 */

val Category.Companion.Banner: Category
    get() = Category("BANNER")
