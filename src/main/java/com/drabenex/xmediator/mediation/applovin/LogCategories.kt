package com.drabenex.xmediator.mediation.applovin

import com.drabenex.xmediator.core.utils.logging.Category

/*
 * Log categories used in this package.
 */

val Category.Companion.appLovin: Category
    get() = Category("APP-LOVIN")

val Category.Companion.max: Category
    get() = Category("MAX")
