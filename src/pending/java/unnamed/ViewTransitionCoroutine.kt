/*
 * Animates a view from its current bounds to those of a temporary overlay placed in the same
 * parent, changing size and translation together. The overlay is attached and awaited with
 * awaitLayout, its bounds are read, then clearLayout runs before the target's bounds are taken.
 * Both animators go to TransitionHost.runTransition with a TranslationEndCallback that restores
 * the original translation. Every early exit and any thrown error ends in notifyFinished.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import kotlinx.coroutines.CoroutineScope

class ViewTransitionCoroutine(
    private val targetView: View,
    private val transitionHost: TransitionHost,
    private val transitionSpec: SourceOffset,
    private val transitionViews: ArrayList<View>?,
    private val onFinished: () -> Unit,
    private val configureOverlay: (View) -> Unit,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            // Only a WeightedRelativeLayout parent is handled; any other parent, or none, finishes
            // at once.
            val parent = targetView.parent as? WeightedRelativeLayout ?: run {
                notifyFinished()
                return
            }
            val overlay = View(targetView.context)
            configureOverlay(overlay)
            val didAttach = ViewRemover.attachOverlay(
                6,
                overlay,
                null,
                parent
            )
            // If attachOverlay reports false, no animation runs and the caller is still told it is
            // finished.
            if (!didAttach) {
                notifyFinished()
                return
            }

            ViewRemover.awaitLayout(overlay)
            val overlayRect = ViewRemover.boundsOf(overlay)
            ViewRemover.clearLayout(overlay)
            val targetRect = ViewRemover.boundsOf(targetView)

            // These are captured before animating so the end callback can put them back.
            val originalTranslationX = targetView.translationX
            val originalTranslationY = targetView.translationY

            // Width and height animate as ints from the target's size to the overlay's, for
            // example 200 to 300.
            val sizeX = PropertyValuesHolder.ofInt(
                "width",
                targetRect.width(),
                overlayRect.width()
            )
            val sizeY = PropertyValuesHolder.ofInt(
                "height",
                targetRect.height(),
                overlayRect.height()
            )
            val sizeAnimator = ValueAnimator.ofPropertyValuesHolder(sizeX, sizeY)
            sizeAnimator.addUpdateListener(WeakViewSizeAnimator(targetView))

            // The end value shifts by the left-edge gap: with overlay left 100, target left 40 and
            // translation 5, the animation runs from 5 to 65.
            val translationX = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                originalTranslationX,
                overlayRect.left - targetRect.left + originalTranslationX
            )
            val translationY = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                originalTranslationY,
                overlayRect.top - targetRect.top + originalTranslationY
            )
            val translationAnimator = ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                translationX,
                translationY
            )

            TransitionHost.runTransition(
                viewHost = transitionHost,
                targetView = targetView,
                transitionSpec = transitionSpec,
                transitionViews = transitionViews,
                animators = SerializerLists.asList(sizeAnimator, translationAnimator),
                onAnimationComplete = TranslationEndCallback(
                    coroutineScope = coroutineScope,
                    originalTranslationX = originalTranslationX,
                    originalTranslationY = originalTranslationY,
                    onFinished = onFinished
                )
            )
        } catch (throwable: Throwable) {
            notifyFinished()
        }
    }

    private fun notifyFinished() {
        // Exceptions from onFinished are swallowed, so the callback cannot escape from the catch
        // path in run.
        try {
            onFinished()
        } catch (_: Throwable) {
        }
    }
}
