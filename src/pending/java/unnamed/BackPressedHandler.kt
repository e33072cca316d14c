/*
 * Callback selected by kind. Kind 0 treats target as the no-offers activity: it sets q to true,
 * launches a ScopeAction in o when o is not null, and finishes the activity. Any other kind passes
 * the argument as a URL to the controller's navigator.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity

import kotlinx.coroutines.launch

/**
 * Kind 0 closes the no-offers activity on back press; other kinds pass a URL to a [PresentationController].
 */
public class BackPressedHandler (public val target: Any, public val kind: Int) : FunctionBase(1),
    (Any?) -> Unit {

    override public fun invoke(arg: Any?): Unit {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when arg is not an OnBackPressedCallback.
                arg as OnBackPressedCallback
                val activity = target as HyprMXNoOffersActivity
                activity.q = true
                val scope = activity.o
                if (scope != null) {
                    scope.launch(block = ScopeAction(scope, null, 0))
                }
                activity.finish()
            }

            else -> {
                val url = arg as String
                val controller = target as PresentationController
                controller.navigator.navigate(url, null)
            }
        }
    }
}
