/*
 * Holds a header value with its parameter list. Equality and hashing use both fields.
 */
package unnamed

class HeaderValue(val value: String, val params: List<HeaderParam>) {

    init {
        // Parses the "q" parameter; the result is not kept.
        params.firstOrNull { param ->
            param.name == "q"
        }?.value?.let { kotlin.text.a_2.e(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderValue) return false
        if (this.value != other.value) return false
        if (this.params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, a value hash of 3 and a params hash of 4 give 4 + 3 * 31 = 97.
        return params.hashCode() + (value.hashCode() * 31)
    }

    override fun toString(): String {
        return "HeaderValue(value=$value, params=$params)"
    }
}
