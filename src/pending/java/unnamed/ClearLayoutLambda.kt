/*
 * A single shared instance serves as a node callback; the argument must be a compose layout node,
 * or the cast throws.
 */
package unnamed

public class ClearLayoutLambda(arity: Int) : vz3<Unit>(arity), Function1<Any?, Unit> {

    // Resets the node's flag when it is set.
    override fun invoke(p1: Any?) {
        val node = p1 as androidx.compose.ui.node.e
        if (node.H()) {
            node.R(false)
        }
    }

    companion object {
        @JvmField
        val instance = ClearLayoutLambda(1)
    }
}
