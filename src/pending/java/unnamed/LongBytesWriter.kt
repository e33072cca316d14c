package unnamed

// Writes the bytes start until end of l, most significant first,
// each as the two bytes of its ByteTable entry.
fun writeLongBytes(l: Long, offset: Int, start: Int, end: Int, bs: ByteArray) {
    var pos = offset
    var lastIndex = 7
    var shiftCounter = lastIndex - start
    var byteCount = 8
    var lastShift = byteCount - end
    // Writes nothing unless end exceeds start, e.g. start 3, end 3 gives 5 > 4.
    if (lastShift > shiftCounter) {
        return
    }
    while (true) {
        var nextPos = pos + 1
        // shl 3 turns byte positions into bits: position 7 shifts 56.
        val shr = l shr (shiftCounter shl 3)
        var byteIndex = 255 and shr.toInt()
        val tableValue = ByteTable.table[byteIndex]
        var byteValue1 = (tableValue shr 8).toByte()
        bs[pos] = byteValue1
        pos = nextPos + 1
        var byteValue2 = tableValue.toByte()
        bs[nextPos] = byteValue2
        if (shiftCounter == lastShift) {
            return
        } else {
            shiftCounter--
        }
    }
}
