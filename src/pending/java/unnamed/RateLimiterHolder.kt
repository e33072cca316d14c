/*
 * Gives each holder its own rate limiter set to the default window.
 */
package unnamed

internal class RateLimiterHolder {

    @JvmField
    val limiter: RateLimiter =
        RateLimiter(LimiterDefaults.DEFAULT_WINDOW)
}
