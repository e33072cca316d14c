/*
 * Bundles a payload with an integer tag into a no-argument function. The tag picks the action and
 * the cast the payload gets, and any tag other than 1 or 16 throws.
 */
package unnamed

import android.view.View

class DispatchCallable3(@JvmField val payload: Any?, @JvmField val tag: Int) : () -> Any? {
    override fun invoke(): Any? = when (tag) {
        1 -> {
            val container = payload as BannerAdContainer
            // A destroyed container is left as it is.
            if (container.isDestroyed.get()) {
                Unit
            } else {
                container.hidden = true
                val banner = container.banner
                    ?: throw UninitializedPropertyAccessException("lateinit property banner has not been initialized")
                banner.view.visibility = View.GONE
                Unit
            }
        }
        16 -> {
            val adLoader = payload as RewardedAdLoader
            adLoader.describe() + " onAdDisplayed"
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
