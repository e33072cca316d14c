package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Queue of tasks that run one after another.
 */
internal class SerialTaskQueue {
    private val mutex = Mutex()

    suspend fun <T> run(task: suspend () -> T): T = mutex.withLock { task() }
}
