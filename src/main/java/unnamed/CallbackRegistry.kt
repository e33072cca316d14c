/*
 * Holds one insertion-ordered set of listeners of any type, nulls allowed.
 */
package unnamed

class CallbackRegistry {

    @JvmField
    val listeners: LinkedHashSet<Any?> = LinkedHashSet()
}
