/*
 * Pairs a payload with its own snapshot of the given name list.
 */
package unnamed

class PayloadHolder(val payload: Any, tag: String, list: List<String>) {
    val names: List<String>

    init {
        this.names = list.toList()
    }
}
