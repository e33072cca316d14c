/*
 * A no-argument function object that resumes the held continuation with the held view.
 */
package unnamed

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ResumeWithViewAction(
    val view: View,
    val cancellableContinuation: CancellableContinuation<View>
) : Function0<Unit> {

    override fun invoke() {
        cancellableContinuation.resume(view)
    }

}
