package unnamed

class UnsignedLong(@JvmField val value: Long) : Comparable<UnsignedLong> {
    override fun compareTo(other: UnsignedLong): Int {
        // Flipping the sign bit makes signed order match unsigned order; -1 becomes
        // Long.MAX_VALUE, so it sorts highest.
        return (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean {
        return other is UnsignedLong && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toUnsignedString()
    }

    companion object {
        // Formats the bits of a Long as an unsigned decimal number
        @JvmStatic
        fun Long.toUnsignedString(): String {
            // Non-negative values print the same signed or unsigned.
            if (this >= 0)  {
                return toString(10)
            } else {
                // Guaranteed to be positive
                val top = ((ushr(1) / 10) shl 1)
                // Remainder is in the 0..19 range; a second ten is carried into the quotient
                var rem = this - top * 10
                var topChars = top
                // For -1: top is 1844674407370955160 and rem 15, so the output is
                // 1844674407370955161 followed by 5.
                if (rem >= 10) {
                    topChars++
                    rem -= 10
                }

                return topChars.toString(10) + rem.toString(10)
            }
        }
    }
}
