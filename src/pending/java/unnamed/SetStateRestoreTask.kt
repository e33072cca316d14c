/*
 * Runs n31.J with change.f and change.a while temporarily swapping in scope and current, clearing
 * the tracking collections and turning observer.e off. Nested finally blocks restore every saved
 * value in reverse order, even when J throws.
 */
package unnamed

public class SetStateRestoreTask(
    @JvmField
    val owner: n31,
    @JvmField
    val scope: sr0,
    @JvmField
    val current: fl6,
    @JvmField
    val change: dq4
) : vz3<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val owner = this.owner
        val observer: k31 = owner.L
        val previousScope = observer.b_4
        try {
            observer.b_4 = scope
            val previousCurrent = owner.F
            val previousIds = owner.n_2
            val previousSet = owner.u_2
            // Clearing n_2 and u_2 keeps the call apart from the outer values, which are put back
            // afterward.
            owner.n_2 = null
            owner.u_2 = null
            try {
                owner.F = current
                val wasEnabled = observer.e
                try {
                    observer.e = false
                    n31.J(owner, null, change.f, change.a)
                } finally {
                    observer.e = wasEnabled
                }
            } finally {
                owner.F = previousCurrent
                owner.n_2 = previousIds
                owner.u_2 = previousSet
            }
        } finally {
            observer.b_4 = previousScope
        }
    }
}
