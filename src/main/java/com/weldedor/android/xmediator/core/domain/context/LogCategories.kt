package com.weldedor.android.xmediator.core.domain.context

import com.drabenex.xmediator.core.utils.logging.Category

/*
 * Log categories used in this package.
 */

val Category.Companion.contextProvider: Category
    get() = Category("CONTEXT-PROVIDER")
