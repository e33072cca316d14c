/*
 * A named task that resets the stream at index with code 9, then removes it from the owner's
 * pending streams while holding the owner's lock. If the reset throws IOException, the removal is
 * skipped. Either way it returns -1.
 */
package unnamed

import java.io.IOException

internal class RemoveEntryTask constructor(
    name: String,
    val owner: StreamConnection,
    private val index: Int,
    private val pending: List<*>,
    isInFinished: Boolean
) : NamedOperation(name, true) {
    override fun computeDelay(): Long {
        return try {
            owner.writer.resetStream(index, 9)
            synchronized(owner) {
                owner.pendingStreams.remove(index)
            }

            -1L
        } catch (ioe: IOException) {
            return -1L
        }
    }
}
