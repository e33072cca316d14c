/*
 * Restores a view's translation to the values captured before a transition, then runs the
 * completion callback and discards anything that callback throws.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope

class TranslationEndCallback(
    private val coroutineScope: CoroutineScope,
    private val originalTranslationX: Float,
    private val originalTranslationY: Float,
    private val onFinished: () -> Unit,
) : (View?) -> Unit {

    override fun invoke(targetView: View?) {
        // A null view skips the reset but still reaches onFinished.
        targetView?.translationX = originalTranslationX
        targetView?.translationY = originalTranslationY
        try {
            onFinished()
        } catch (_: Throwable) {
        }
    }
}
