package unnamed

/**
 * An object that has an id and a signature and can tell whether it is valid.
 */
internal interface Validatable<T : Resource> {
    /**
     * ID of the object.
     */
    val id: String

    /**
     * Signature of the object.
     */
    val signature: String

    /**
     * Whether the object is valid.
     */
    val isValid: Boolean
}
