/*
 * Builds a lazy failure message naming the clipped view held in the ref.
 */
package unnamed

import android.view.View

internal class ClippedViewMessage(
    private val view: Ref<View?>
) : () -> Any {
    override fun invoke() = "Check failed: view is completely clipped - ${view.element}"
}
