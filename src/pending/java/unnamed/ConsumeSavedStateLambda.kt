/*
 * When invoked, passes key to registry.a.d only if restore is true, and otherwise does nothing.
 */
package unnamed

internal class ConsumeSavedStateLambda(
    @JvmField val restore: Boolean,
    @JvmField val registry: androidx.savedstate.a,
    @JvmField val key: String) : ArityLambda(0), Function0<Unit> {
    override operator fun invoke() {

        if (restore) registry.a.d(key)
    }
}
