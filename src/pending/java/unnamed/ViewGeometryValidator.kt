/*
 * Decides whether a view meets visibility rules, checking in order its shown state, alpha, width
 * and height in dp. It stops at the first failed rule and writes a verbose log line naming the
 * value and the limit. A null limit, or requireShown set to false, skips that rule.
 */
package unnamed

import android.view.View

class ViewGeometryValidator(
    val requireShown: Boolean,
    val minAlpha: Float?,
    val minWidth: Float?,
    val minHeight: Float?,
) : VisibilityCondition {

    override fun check(view: View): Boolean {
        val isShown = view.isShown
        if (requireShown && !isShown) {
            LOGGER.logVerbose(null) { "Check failed: view visibility ($isShown), must be true - $view" }
            return false
        }

        val alpha = view.alpha
        // A value equal to the limit passes, so alpha 0.5 with minAlpha 0.5 is accepted.
        if (minAlpha != null && alpha < minAlpha) {
            LOGGER.logVerbose(null) { "Check failed: view alpha ($alpha), must be more then $minAlpha - $view" }
            return false
        }

        val context = view.context
        // Pixels converted to dp, rounded to the nearest whole value
        val width = (view.width / DisplayUtils.getDisplayMetrics(context).density + 0.5F).toInt()
        if (minWidth != null && width < minWidth) {
            LOGGER.logVerbose(null) { "Check failed: view width ($width), must be more then $minWidth - $view" }
            return false
        }

        val height = (view.height / DisplayUtils.getDisplayMetrics(context).density + 0.5F).toInt()
        if (minHeight != null && height < minHeight) {
            LOGGER.logVerbose(null) { "Check failed: view height ($height), must be more then $minHeight - $view" }
            return false
        }

        return true
    }

    companion object {
        val LOGGER = TaggedLogger("GeometryMetric")
    }
}
