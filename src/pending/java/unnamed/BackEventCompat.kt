/*
 * Copies touch position, progress and swipe edge out of a platform BackEvent at construction
 * through yo.a, so later reads don't touch the event.
 */
package unnamed

import android.window.BackEvent

public class BackEventCompat(event: BackEvent) {
    @JvmField
    val touchX: Float

    @JvmField
    val touchY: Float

    @JvmField
    val progress: Float

    @JvmField
    val swipeEdge: Int

    init {
        val api = yo.a
        val x = api.d(event)
        val y = api.e(event)
        val fraction = api.b(event)
        val edge = api.c(event)
        touchX = x
        touchY = y
        progress = fraction
        swipeEdge = edge
    }

    override fun toString(): String {
        return "BackEventCompat{touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge + '}'
    }
}
