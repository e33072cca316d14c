/*
 * Reads one extended timestamp extra field from a little-endian source and stores each timestamp
 * that the flag byte announces into its Ref; when the first argument is any other id, nothing is
 * read.
 */
package unnamed

class ExtendedTimestampParser(
    val source: LeSource,
    val modTime: Ref<Int>,
    val accessTime: Ref<Int>,
    val createTime: Ref<Int>
) : (Int, Long) -> Unit {
    override operator fun invoke(dataSize: Int, headerSize: Long) {
        // 0x5455: extended timestamp extra field
        if (dataSize == 0x5455) {
            if (headerSize < 1) {
                fail("bad zip: extended timestamp extra too short")
                return
            }

            val flags = source.readByte().toInt()
            val hasMod = (flags and 0x1) == 0x1
            val hasAccess = (flags and 0x2) == 0x2
            val hasCreate = (flags and 0x4) == 0x4
            // The required size is 1 flag byte plus 4 per set flag; for example, flags 0x3 need 9
            // bytes, so a headerSize of 5 fails the next check.
            var extraLength = 1L + if (hasMod) 4 else 0
            extraLength += if (hasAccess) 4 else 0
            if (headerSize < extraLength + if (hasCreate) 4 else 0) {
                fail("bad zip: extended timestamp extra too short")
                return
            }

            // Timestamps are read in modification, access, creation order, and the Ref of an unset
            // flag keeps its previous value.
            if (hasMod) {
                modTime.value = source.readIntLe()
            }

            if (hasAccess) {
                accessTime.value = source.readIntLe()
            }

            if (hasCreate) {
                createTime.value = source.readIntLe()
            }
        }
    }
}
