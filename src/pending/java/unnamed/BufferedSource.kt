/*
 * A suspendable byte source exposing a buffer, a failure slot and cancellation. The shared EMPTY
 * instance is already exhausted, has no failure, ignores cancel and answers false to every read.
 */
package unnamed

import kotlinx.io.Buffer

interface BufferedSource {
    val buffer: Buffer
    val failure: Throwable?
    fun cancel(cause: Throwable?)
    suspend fun readAtMost(requiredBytes: Int): Any
    val isExhausted: Boolean
    
    companion object {
        val EMPTY: BufferedSource = object : BufferedSource {
            override val buffer: Buffer = Buffer()
            override val failure: Throwable? = null
            override fun cancel(cause: Throwable?) {}
            suspend override fun readAtMost(requiredBytes: Int): Any {
                return false
            }
            override val isExhausted: Boolean = true
        }
    }
}
