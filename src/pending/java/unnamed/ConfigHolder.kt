/*
 * Gives each holder its own rate limiter set to the default window.
 */
package unnamed

internal class ConfigHolder {

    @JvmField
    val limiter: RateLimiter =
        RateLimiter(LimiterDefaults.DEFAULT_WINDOW)
}
