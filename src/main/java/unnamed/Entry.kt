/*
 * A map entry whose value lives in a private field: value reads it, and setValue stores a new one
 * and returns the old. Equality holds against any Map.Entry with equal key and value.
 */
package unnamed

class Entry<Key, Value>(override val key: Key, private var currentValue: Value) : MutableMap.MutableEntry<Key, Value> {
    override val value: Value
        get() = currentValue

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Map.Entry<*, *>) {
            return false
        }
        return other.key == key && other.value == value
    }
    
    override fun hashCode(): Int {
        return key.hashCode() + 527 + value.hashCode()
    }
    
    override fun setValue(newValue: Value): Value {
        return currentValue.also { currentValue = newValue }
    }
    
    override fun toString(): String {
        return "$key=$value"
    }
}
