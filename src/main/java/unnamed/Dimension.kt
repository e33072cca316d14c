/*
 * Models a size as either a positive pixel count or an undefined marker, with pixel sizes compared
 * by value.
 */
package unnamed

import androidx.annotation.Px

sealed class Dimension {
    class Pixels(@Px val value: Int) : Dimension() {
        init {
            // Zero or negative values throw IllegalArgumentException, so every Pixels holds at
            // least 1.
            require(value > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            return this === other || (other is Pixels && value == other.value)
        }

        override fun hashCode(): Int {
            return value
        }

        override fun toString(): String {
            return value.toString()
        }
    }

    object Undefined : Dimension() {
        override fun toString(): String {
            return "Dimension.Undefined"
        }
    }
}
