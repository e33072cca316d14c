package com.weldedor.android.xmediator.core.internal

/**
 * Runs suspending blocks one at a time; name tags the block in logs.
 */
internal interface ExclusiveExecutor {

    suspend fun runExclusive(name: String, block: suspend () -> Unit)
}
