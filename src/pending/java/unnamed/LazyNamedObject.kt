package unnamed

class LazyNamedObject(val name: String) {
    // Built on first use: the name followed by the identity hash code in hex.
    val description: LazyValue = LazyFactory.lazyUnsafe {
        val s = name
        // hashCode is not overridden here, so this is Object's hash code.
        val address = Integer.toHexString(hashCode())
        "$s @$address"
    }

    override fun toString(): String {
        // The first toString builds and caches the description.
        return description.value as String
    }
}
