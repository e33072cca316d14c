/*
 * A named operation that removes one stream id from the connection's stream map, holding the
 * connection's lock, and then returns -1.
 */
package unnamed

class RemoveEntryTask2(name: String, private val owner: Http2Connection, private val streamId: Int, 
    private val mode: Int) : NamedOperation(name,true) {
    override fun computeDelay(): Long {
        // a zero mode is rejected
        when (mode) {
            0 -> {
                throw NullPointerException()
            }
        }
        synchronized(this.owner) {
            this.owner.streams.remove(this.streamId)
        }
        return -1
    }
}
