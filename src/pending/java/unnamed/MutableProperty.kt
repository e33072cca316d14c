package unnamed

import kotlin.reflect.KProperty

/**
 * Adds the write operator to ReadableProperty so a delegate can back a var.
 */
public interface MutableProperty<in T, V> : ReadableProperty<T, V> {
    /**
     * 设置委托属性的值
     *
     * @param thisRef 属性接收方
     * @param property 属性的描述对象，包含了属性的相关信息
     * @param value 待存储的值
     */
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
