package com.weldedor.android.xmediator.core.internal

/**
 * How many loads the repository runs at once for one ad type.
 */
internal data class ParallelismConfig(val parallelism: Int)
