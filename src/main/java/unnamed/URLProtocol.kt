package unnamed

import java.io.Serializable

/**
 * name: normalized scheme (only a lower case alphabet passed in name)
 * defaultPort: default port for the scheme
 */
public data class URLProtocol(val name: String, val defaultPort: Int) : Serializable {
    /**
     * Rejects any name with an upper case character; for example, "HTTP" throws
     * IllegalArgumentException.
     */
    init {
        if (name.any { it.lowercaseChar() != it }) {
            require(name.all { it.lowercaseChar() == it }) { "All characters should be lower case" }
        }
    }

    override fun toString(): String = "URLProtocol(name=$name, defaultPort=$defaultPort)"

    public companion object {
        public val HTTP: URLProtocol = URLProtocol("http", 80)

        /**
         * Keyed by the lower case name, so look up schemes after lower-casing them.
         */
        public val BY_NAME: Map<String, URLProtocol> = listOf(
            HTTP,
            URLProtocol("https", 443),
            URLProtocol("ws", 80),
            URLProtocol("wss", 443),
            URLProtocol("socks", 1080)
        ).associateBy { it.name }
    }
}
