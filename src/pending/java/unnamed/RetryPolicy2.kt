/*
 * Holds whether retrying is on and how many attempts; DEFAULT turns it off with zero attempts.
 */
package unnamed

class RetryPolicy2(
    val enabled: Boolean,
    val maxAttempts: Int
) {
    companion object {
        val DEFAULT = RetryPolicy2(false, 0)
    }
}
