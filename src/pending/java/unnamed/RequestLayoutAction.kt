/*
 * Runs as a plain callback that asks the given element to lay out again.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.a

class RequestLayoutAction(
    @JvmField val nodeCoordinator: Modifier.Element,
    ownerNode: a
) : Function0<Unit> {
    override fun invoke() {
        (nodeCoordinator as LayoutRequester).requestLayout()
    }
}
