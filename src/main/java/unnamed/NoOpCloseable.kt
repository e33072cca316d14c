/*
 * A Resource whose close does nothing, so closing it repeatedly is harmless.
 */
package unnamed

class NoOpCloseable : Resource {
    override fun close() {}
}
