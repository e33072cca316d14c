/*
 * Holds three optional timeouts, compares and hashes instances by all three fields, and offers a
 * companion check that reports non-positive timeout values.
 */
package unnamed

class TimeoutConfig {
    @JvmField
    var connectTimeout: Long? = 0L
    @JvmField
    var socketTimeout: Long? = 0L
    @JvmField
    var requestTimeout: Long? = 0L

    /**
     * This runs after the property initializers, so every field starts as null rather than 0L.
     */
    init {
        connectTimeout = null
        socketTimeout = null
        requestTimeout = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison makes an instance of any subclass unequal to this class.
        if (other?.javaClass != javaClass) return false

        other as TimeoutConfig

        if (connectTimeout != other.connectTimeout) return false
        if (socketTimeout != other.socketTimeout) return false
        return requestTimeout == other.requestTimeout
    }

    override fun hashCode(): Int {
        // Null fields contribute 0; for example, connect 1 with the others null gives 31*31*1 =
        // 961.
        var result = connectTimeout?.hashCode() ?: 0
        result = 31 * result + (socketTimeout?.hashCode() ?: 0)
        result = 31 * result + (requestTimeout?.hashCode() ?: 0)
        return result
    }

    companion object {
        // Resolves the type for the "TimeoutConfiguration" key and validates the key name.
        init {
            ReflectionLookup.classOf(TimeoutConfig::class.java)
            try {
                ReflectionLookup.typeOf(TimeoutConfig::class.java)
            } catch (_: Throwable) {
            }
            if ("TimeoutConfiguration".isBlank()) {
                Logger3.i("Name can't be blank")
            }
        }

        @JvmStatic
        fun checkPositive(timeoutMs: Long?) {
            // Null is accepted silently, while zero or negative values only log through Logger3
            // and the method returns normally.
            if (timeoutMs != null) {
                if (timeoutMs <= 0) {
                    Logger3.i("Only positive timeout values are allowed, for infinite timeout use HttpTimeoutConfig.INFINITE_TIMEOUT_MS")
                }
            }
        }
    }
}
