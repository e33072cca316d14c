/*
 * Serializes sets through a LinkedHashSet builder, so decoded elements keep their encounter order
 * and duplicates collapse.
 */
package unnamed

import java.util.LinkedHashSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

public class LinkedHashSetSerializer<E>(eSerializer: KSerializer<E>) : by0<E, Set<E>, LinkedHashSet<E>>(eSerializer) {
    override val descriptor: SerialDescriptor = o34(eSerializer.descriptor)

    override fun LinkedHashSet<E>.builderSize(): Int = size

    override fun LinkedHashSet<E>.toResult(): Set<E> = this

    /**
     * An existing LinkedHashSet is reused as the builder without copying; any other set is copied.
     */
    override fun Set<E>.toBuilder(): LinkedHashSet<E> = if (this is LinkedHashSet)
        this
    else
        LinkedHashSet(this)

    override fun LinkedHashSet<E>.checkCapacity(size: Int) {}

    override fun builder(): LinkedHashSet<E> = LinkedHashSet()

    /**
     * The index is ignored because order follows insertion; adding a duplicate leaves the set
     * unchanged.
     */
    override fun LinkedHashSet<E>.insert(index: Int, element: E) {
        add(element)
    }
}
