package unnamed

class RetryPolicy(
    val enabled: Boolean,
    val maxAttempts: Int
) {
    companion object {
        /**
         * The default disables retries, with zero attempts allowed.
         */
        val DEFAULT = RetryPolicy(false, 0)
    }
}
