/*
 * Typed attribute store in which each AttributeKey<T> ties its lookups, writes, removal and
 * getOrPut to values of type T.
 */
package unnamed

interface KeyValueStore {
    operator fun <T : Any> get(key: AttributeKey<T>): T?
    fun <T : Any> require(key: AttributeKey<T>): T
    fun contains(key: AttributeKey<*>): Boolean
    fun keys(): List<AttributeKey<*>>
    operator fun <T : Any> set(key: AttributeKey<T>, value: T)
    fun <T : Any> remove(key: AttributeKey<T>)
    fun <T : Any> getOrPut(key: AttributeKey<T>, defaultValue: () -> T): T
}
