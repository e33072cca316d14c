/*
 * Supplies heap ByteBuffers of bufferSize bytes to the base pool. It checks that each instance has
 * that capacity and is not direct, and resets it before reuse.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteBufferPool : BufferPool2<ByteBuffer>(2048) {
    val bufferSize = 4098

    override fun validate(instance: ByteBuffer) {
        check(instance.capacity() == bufferSize)
        check(!instance.isDirect)
    }

    /**
     * clear() resets position and limit but not byte order, so a caller's order change would
     * otherwise carry over to the next user.
     */
    override fun clear(instance: ByteBuffer): ByteBuffer = instance.apply {
        clear()
        // restore default endianness
        order(ByteOrder.BIG_ENDIAN)
    }

    override fun create(): ByteBuffer = ByteBuffer.allocate(bufferSize)
}
