/*
 * Builds a lazy failure message with the covered percentage against the checker's threshold, the
 * covering view from the ref, and the overlapping view.
 */
package unnamed

import android.view.View

internal class CoveredViewMessage(
    private val percent: Float,
    private val checker: ViewVisibilityChecker,
    private val covering: Ref<View?>,
    private val overlapping: View
) : () -> Any {
    override fun invoke() =
        "Check failed: view is covered by another view ($percent% / ${checker.threshold}%) - ${covering.element}, overlapping view - $overlapping)"
}
