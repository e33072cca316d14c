package com.weldedor.android.xmediator.core.api

import com.drabenex.xmediator.core.utils.logging.Category

/*
 * Log categories used in this package.
 */

val Category.Companion.XMediatorAdsInit: Category
    get() = Category("XMEDIATOR-ADS-INIT")
