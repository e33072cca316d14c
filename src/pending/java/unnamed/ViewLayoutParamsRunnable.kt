package unnamed

import android.view.View

/**
 * A [RunAction] that sets [layoutParams] on the given [view].
 */
internal class ViewLayoutParamsRunnable(
    private val view: View,
    private val layoutParams: ContainerLayout.Params,
) : RunAction {
    /**
     * Assigning layoutParams on a View requests a new layout pass.
     */
    override fun onRun() {
        view.layoutParams = layoutParams
    }
}
