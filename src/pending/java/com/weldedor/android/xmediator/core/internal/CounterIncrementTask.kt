package com.weldedor.android.xmediator.core.internal

internal class CounterIncrementTask(private val owner: MetricsRepository) {
    // Next value after the stored count; 0 when nothing is stored yet
    suspend fun run() {
        // A stored count of 41 sets pendingCount to 42. The dao value itself is left unchanged.
        owner.pendingCount.set(
            (owner.dao
                .readCount() ?: -1L) + 1L,
        )
    }
}
