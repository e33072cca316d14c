package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/**
 * Log categories read as members of one object.
 */
internal object LogCategories {
    val helperMethods = Category("HELPER-METHODS")
}
