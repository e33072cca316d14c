package com.weldedor.android.xmediator.core.internal

/**
 * Keeps the latest memory samples of the current monitoring run, dropping the oldest beyond the
 * capacity.
 */
internal class MemorySampleBuffer(private val capacity: Int = DEFAULT_CAPACITY) {

    private val samples = ArrayDeque<MemorySample>()

    @Synchronized
    fun add(sample: MemorySample) {
        if (samples.size == capacity) samples.removeFirst()
        samples.addLast(sample)
    }

    @Synchronized
    fun clear() {
        samples.clear()
    }

    /**
     * The samples held now, oldest first.
     */
    @Synchronized
    fun snapshot(): List<MemorySample> = samples.toList()

    private companion object {
        // A sample every 10 s: about four hours of periodic samples.
        const val DEFAULT_CAPACITY = 1440
    }
}
