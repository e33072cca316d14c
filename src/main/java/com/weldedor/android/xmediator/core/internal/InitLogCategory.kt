package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/**
 * Log category of the mediation initializer.
 */
internal object InitLogCategory {
    val category = Category("MEDIATION-INIT")
}
