package unnamed

import com.drabenex.xmediator.core.utils.logging.Category

/*
 * Log categories used in this package.
 */

val Category.Companion.applovinAps: Category
    get() = Category("APPLOVIN-APS")

val Category.Companion.applovinMax: Category
    get() = Category("APPLOVIN-MAX")
