package unnamed

// Handles the NTFS extra attribute of a zip entry.
class NtfsExtraFieldParser(
    @JvmField val reader: ByteSource,
    @JvmField val atime: ValueHolder<Long>,
    @JvmField val mtime: ValueHolder<Long>,
    @JvmField val ctime: ValueHolder<Long>
) : (Int, Long) -> Unit? {

    /**
     * Tags other than 0x0001 are skipped and return Unit. A null return marks the attribute as
     * rejected.
     */
    override fun invoke(tag: Int, dataSize: Long): Unit? {
        // Tag 0x0001 carries three little-endian longs, 24 bytes in all.
        if (tag == 1) {
            // A set access time means this tag was already read, so a repeat is rejected without
            // reading.
            if (atime.value != null) {
                Errors.log("bad zip: NTFS extra attribute tag 0x0001 repeated")
                return null
            }
            // The size is checked before any read, so no bytes are consumed on a mismatch.
            if (dataSize != 24L) {
                Errors.log("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                return null
            }

            mtime.value = reader.readLongLe()
            atime.value = reader.readLongLe()
            ctime.value = reader.readLongLe()
        }
        return Unit
    }
}
