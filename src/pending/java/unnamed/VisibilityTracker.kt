/*
 * Checks a view against a list of visibility conditions, with updates started from a pre-draw
 * listener on the main thread. Each pre-draw hands the view and the listener to
 * ViewRemover.remove, then cancels any running update before it launches updateVisibility. Stop
 * does the same removal, cancels the scope's children and clears the flags while holding lock.
 * Which conditions apply depends on the options' primary and secondary flags.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class VisibilityTracker(
    options: Options,
    val listener: VisibilityListener.Listener
) {

    val preDrawListener = PreDrawListener()
    val isStarted = AtomicBoolean(false)
    val pending = AtomicBoolean(false)
    val ticking = AtomicBoolean(false)
    var viewRef: WeakReference<View>? = null
    val lock = Any()
    val conditions: ArrayList<VisibilityCondition> = arrayListOf()
    val logger = TaggedLogger2("VisibilityTracker")
    /**
     * SupervisorJob lets one failed update leave the scope usable, and Main.immediate starts an
     * update at once when already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The geometry and parent-view conditions are always added; window focus is added only when
     * primary is false, and siblings only when secondary is false.
     */
    init {
        conditions.add(ViewGeometryValidator(true, 1.0f, 1.0f, 1.0f))
        if (!options.primary) {
            conditions.add(WindowFocusCondition(listOf(WindowFocusCondition.Type.HAS_WINDOW_FOCUS)))
        }
        conditions.add(ParentViewCondition(ParentViewCondition.Type.PARENT_VIEW, 50f))
        if (!options.secondary) {
            conditions.add(SiblingsCondition(SiblingsCondition.Type.VIEW_SIBLINGS, 50f))
        }
    }

    inner class PreDrawListener : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            viewRef?.get()?.let { view ->
                ViewRemover.remove(view, preDrawListener)
            }
            // Once started, a pre-draw while an update is pending returns early; otherwise the
            // compare-and-set marks one pending. Before start, every pre-draw launches an update
            // and leaves pending unchanged.
            if (isStarted.get() && !pending.compareAndSet(false, true)) {
                return true
            }
            // Cancelling earlier updates first means only the latest launched update keeps
            // running.
            scope.coroutineContext.cancelChildren()
            scope.launch(Dispatchers.Main.immediate) {
                updateVisibility()
            }
            // Returning true lets the current draw go ahead.
            return true
        }
    }

    fun stop() {
        // Under lock, stop's removal, cancellation and flag resets happen as one step, so a later
        // start finds nothing pending or ticking.
        synchronized(lock) {
            isStarted.set(false)
            viewRef?.get()?.let { view ->
                logger.logVerbose(null) {
                    "Stop tracking - $view"
                }
                ViewRemover.remove(view, preDrawListener)
            }
            scope.coroutineContext.cancelChildren()
            pending.set(false)
            ticking.set(false)
        }
    }
}
