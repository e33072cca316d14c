/*
 * Holds ints in a synchronized ring buffer whose value is its last slot; addValue emits that slot
 * plus a delta.
 */
package unnamed

/**
 * An int ring buffer.
 */
internal class IntRingBuffer(
    capacity: Int,
    maxCapacity: Int,
    onBufferOverflow: OverflowStrategy,
) : AbstractIntBuffer<Int>(
    capacity, maxCapacity, onBufferOverflow
), IntValueHolder {

    override val value: Int
        get() = synchronized(this) {
            // The index reduces to headIndex() + bufferSize - 1, masked with length - 1, which
            // wraps only for power-of-two lengths: 6 in a length-4 array reads slot 2.
            val buffer = this.buffer!!
            (buffer[(startIndex + (headIndex() + bufferSize - startIndex).toInt() - 1L).toInt() and buffer.size - 1] as Number).toInt()
        }
    fun addValue(value: Int) {
        synchronized(this) {
            // Get last
            val buffer = this.buffer!!
            // Reading and emitting under one lock keeps other addValue calls from interleaving.
            val currentTop = (buffer[(startIndex + (headIndex() + bufferSize - startIndex).toInt() - 1L).toInt() and buffer.size - 1] as Number).toInt()
            // Add value and then emit the result
            emitValue(currentTop + value)
        }
    }
}
