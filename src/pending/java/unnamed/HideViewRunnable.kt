/*
 * Hides the view with INVISIBLE, which keeps its layout space, when the runnable runs.
 */
package unnamed

import android.view.View

public class HideViewRunnable(
    private val view: View
) : UiRunnable {
    override fun onRun() {
        view.visibility = View.INVISIBLE
    }
}
