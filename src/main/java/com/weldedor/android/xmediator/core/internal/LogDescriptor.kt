/*
 * Pairs a string key with a logging category.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

data class LogDescriptor(
    val key: String,
    val category: Category,
)
