/*
 * Pairs a value with a Duration. It can be destructured into value and duration, and equality,
 * hashing and the string form all use both fields.
 */
package unnamed

import kotlin.time.Duration

class TimedValue<T>(val value: T, val duration: Duration) {

    operator fun component1(): T = value

    operator fun component2(): Duration = duration

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedValue<*>) return false
        if (this.value != other.value) return false
        if (this.duration != other.duration) return false
        return true
    }

    override fun hashCode(): Int {
        // A null value hashes as 0. For example, a value hash of 2 and a duration hash of 5 give 5
        // + 2 * 31 = 67.
        val valueHashCode = value?.hashCode() ?: 0
        val durationHashCode = duration.hashCode()
        return durationHashCode + valueHashCode * 31
    }

    override fun toString(): String = "TimedValue(value=$value, duration=$duration)"
}
