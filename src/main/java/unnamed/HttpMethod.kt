/*
 * Wraps an HTTP method name so that methods compare, hash and print by that string alone. The
 * companion holds shared instances, and VALUES lists all seven in a fixed order, including PUT,
 * PATCH and DELETE, which are private and so reachable from outside only through that list.
 */
package unnamed

class HttpMethod(val value: String) {
    /**
     * Checks if [this] [HttpMethod] structurally equal to [other]. Two methods are equal if they have equal
     * [value].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpMethod) return false

        return value == other.value
    }

    /**
     * Hashes the same string that equals compares, so equal methods always produce equal hash
     * codes.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    companion object {
        public val GET: HttpMethod = HttpMethod("GET")

        public val POST: HttpMethod = HttpMethod("POST")

        private val PUT = HttpMethod("PUT")

        private val PATCH = HttpMethod("PATCH")

        private val DELETE = HttpMethod("DELETE")

        public val HEAD: HttpMethod = HttpMethod("HEAD")

        public val OPTIONS: HttpMethod = HttpMethod("OPTIONS")

        public val VALUES: List<HttpMethod> = listOf(GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS)
    }
}
