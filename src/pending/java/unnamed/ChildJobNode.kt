/*
 * Base for nodes that keep a reference to job2, always report active with no parent list, and
 * leave onCancellation to subclasses. release() detaches the node from job2's state: it swaps the
 * state to JobStates.trueInstance by compare-and-set while this node is the sole state, or calls
 * remove() when the state is a list-backed marker.
 */
package unnamed

abstract class ChildJobNode<J : Job2>(@JvmField val job2: J) : BaseOperation(), Releasable, ListHeadMarker, Function1<Throwable, Unit> {

    abstract fun onCancellation(cause: Throwable?)

    final override fun isActive(): Boolean = true

    final override fun getParentList(): ListHead? = null

    final override fun release() {
        // release assumes job2 is a ResultSink; any other job type makes this cast throw
        // ClassCastException.
        job2 as ResultSink
        while (true) {
            val state = job2.currentState()
            if (state !is ChildJobNode<*>) {
                if (state is ListHeadMarker && state.getParentList() != null) {
                    remove()
                }
                return
            }
            // A different single node owns the state, so this node has nothing to detach.
            if (state !== this) return
            // Retry the swap while the job still holds this node; otherwise re-read the state
            do {
                if (ResultSink.stateUpdater.compareAndSet(job2, state, JobStates.trueInstance)) return
            } while (ResultSink.stateUpdater.get(job2) === state)
        }
    }

    final override fun toString(): String {
        return "${javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(this))}[job@${Integer.toHexString(System.identityHashCode(job2))}]"
    }
}
