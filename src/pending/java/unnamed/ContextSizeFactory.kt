/*
 * Fetcher that ignores its argument and returns a SizeProvider with both dimensions set to the
 * display's longer side in pixels. Equality and hashing depend only on the Context.
 */
package unnamed

import android.content.Context

class ContextSizeFactory(
    private val context: Context,
) : Fetcher {
    override fun fetch(canvas: ContextHolder): Any? {
        val displayMetrics = context.resources.displayMetrics
        // For example, a 1080x2400 display yields 2400 for both dimensions.
        val displaySize = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val size = Dimension.Pixels(displaySize)
        return SizeProvider(size, size)
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is ContextSizeFactory &&
                        context == other.context)
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
