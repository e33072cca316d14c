/*
 * Resets the given offset and length on the owner's writer. An IOException fails the whole
 * connection, and computeDelay still returns -1.
 */
package unnamed

import java.io.IOException

class FlushTask(name: String, val owner: FrameConnection, val offset: Int, val length: Int) :
    NamedOperation(name, true) {

    override fun computeDelay(): Long {
        try {
            if (length == 0) throw NullPointerException()
            owner.writer.reset(offset, length)
        } catch (e: IOException) {
            owner.failConnection(2, 2, e)
        }

        return -1L
    }
}
