/*
 * Stores up to ten integer settings by id in a fixed array, with a bitmask marking which ids were
 * set so getters can fall back to defaults.
 */
package unnamed

class Settings2 {
    var presentFlags = 0
    val values = IntArray(10)

    fun getInitialWindowSize(): Int {
        // Bit 7 of the flags marks whether setting 7 is present.
        val i = if ((presentFlags and 0x80) != 0)
            values[7]
        else
            65535
        return i
    }

    operator fun set(id: Int, value: Int) {
        if (id >= 0 && id < values.size) {
            presentFlags = presentFlags or (1 shl id)
            values[id] = value
        }
    }
}
