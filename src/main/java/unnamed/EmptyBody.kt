/*
 * Holds one shared EmptyBodyImpl, exposed to Java as a static field named INSTANCE.
 */
package unnamed

abstract class EmptyBody {
    companion object {
        @JvmField
        val INSTANCE: EmptyBodyImpl = EmptyBodyImpl()
    }
}
