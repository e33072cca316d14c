/*
 * Exposes a RandomAccessFile as a DataSource, locking every method so seeks on the shared file
 * pointer never interleave.
 */
package unnamed

import java.io.RandomAccessFile

class RandomAccessFileSource(isNetwork: Boolean, private val file: RandomAccessFile) : DataSource(isNetwork) {

    @Synchronized
    override fun close() = file.close()

    @Synchronized
    override fun sync2() = file.fd.sync()

    /**
     * seek and read share one file pointer, so locking keeps another call from moving it in
     * between.
     */
    @Synchronized
    override fun read(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
        file.seek(position)
        var total = 0
        // One read may return fewer bytes, so this loops until length is filled or end of file.
        while (total < length) {
            val n = file.read(buffer, offset + total, length - total)
            if (n != -1) {
                total += n
            } else if (total == 0) {
                // -1 only when no byte was read; otherwise the partial count, e.g. 4 when 10 are
                // asked with 4 left.
                return -1
            } else {
                break
            }
        }
        return total
    }

    @Synchronized
    override fun length(): Long = file.length()

    @Synchronized
    override fun write(position: Long, buffer: ByteArray, offset: Int, length: Int) {
        file.seek(position)
        file.write(buffer, offset, length)
    }
}
