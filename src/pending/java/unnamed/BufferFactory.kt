/*
 * Wraps a byte array in a new kotlinx-io Buffer and returns it as a BufferedChannel2.
 */
package unnamed

import kotlinx.io.Buffer

object BufferFactory {
    @JvmStatic
    fun toSource(bytes: ByteArray): BufferedChannel2 {
        val buffer = Buffer()
        buffer.write(bytes)
        return BufferedChannel2(buffer)
    }
}
