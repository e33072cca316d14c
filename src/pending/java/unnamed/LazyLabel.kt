/*
 * Builds a log label only when invoked. Kind 0 casts value to View, any other kind casts to
 * TrackedComponent; a mismatched value throws ClassCastException.
 */
package unnamed

import android.view.View

class LazyLabel(
    private val value: Any,
    private val kind: Int
) : Function0<String?> {
    override fun invoke(): String? {
        return when (kind) {
            0 -> {
                val info = value as View
                "Start tracking - $info"
            }
            else -> {
                val component = value as TrackedComponent
                "component name - $component"
            }
        }
    }
}
