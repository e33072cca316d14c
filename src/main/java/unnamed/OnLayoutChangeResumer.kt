/*
 * Resumes a coroutine with a view when that view next reports a layout change. The listener
 * removes itself first, so it fires only once, and it posts the resume to the view's message queue
 * if the view is still in layout.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CancellableContinuation

class OnLayoutChangeResumer(
    val layoutChangeView: View,
    val cancellableContinuation: CancellableContinuation<View>
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        layoutChangeView.removeOnLayoutChangeListener(this)
        ResumeWithViewAction(view, cancellableContinuation).run {
            if (view.isInLayout) {
                // View.post returns false when the action cannot be queued, so the continuation is
                // resumed directly instead of being left suspended.
                if (!view.post { invoke() }) {
                    invoke()
                }
            } else {
                invoke()
            }
        }
    }

}
