/*
 * A named key whose equality and hash combine the name and the type, so two keys with the same
 * name but different types are not equal.
 */
package unnamed

class AttributeKey<T : Any>(
    val name: String,
    val type: DynamicTypeInfo
) {

    init {
        // Blank names are rejected when the key is built.
        if (name.isBlank()) {
            ErrorHelper.fail("Name can't be blank")
            throw NullPointerException()
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is AttributeKey<*> && name == other.name && type == other.type)

    override fun hashCode(): Int = 31 * name.hashCode() + type.hashCode()

    override fun toString(): String = "AttributeKey: $name"
}
