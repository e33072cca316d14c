package com.weldedor.android.xmediator.core.internal

/**
 * A crash blamed on the SDK whose package prefixes matched [frame] (null with [AdCategory.APPLICATION]).
 */
internal class AttributedError(
    @JvmField val throwable: Throwable,
    @JvmField val threadName: String?,
    @JvmField val category: AdCategory,
    @JvmField val frame: StackTraceElement?,
)
