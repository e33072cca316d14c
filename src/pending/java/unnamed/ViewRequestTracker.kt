/*
 * Tracks the image request bound to a View and reacts to its attach and detach events.
 * getOrCreateTarget reuses the current handle, swapping in the new job, only after an attach and
 * only on the main thread. Otherwise it cancels the stored job and builds a fresh handle.
 * Detaching cancels the delegate's job and unregisters the delegate from its lifecycle.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleObserver
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

internal class ViewRequestTracker(val view: View) : View.OnAttachStateChangeListener {

    var job: Job? = null
    var target: ViewRequestHandle? = null
    var requestDelegate: ViewTargetRequestDelegate? = null
    var isAttached = false

    @Synchronized
    fun getOrCreateTarget(job: Deferred<LoadResult>): ViewRequestHandle {
        val oldTarget = target
        if (oldTarget != null && Looper.myLooper() == Looper.getMainLooper() && isAttached) {
            // Clearing the flag makes a second call without another attach build a new handle.
            isAttached = false
            oldTarget.job = job
            return oldTarget
        }

        this.job?.cancel()
        this.job = null

        val newTarget = ViewRequestHandle(view, job)
        this.target = newTarget
        return newTarget
    }

    @MainThread
    override fun onViewAttachedToWindow(view: View) {
        // Without a delegate, attach does nothing and isAttached stays unchanged.
        val requestDelegate = requestDelegate ?: return
        isAttached = true
        // Attaching restarts the delegate's initial request through its image loader.
        requestDelegate.imageLoader.createSession(requestDelegate.initialRequest)
    }

    @MainThread
    override fun onViewDetachedFromWindow(view: View) {
        val requestDelegate = requestDelegate ?: return
        val lifecycle = requestDelegate.lifecycle

        requestDelegate.job.cancel()

        val viewTarget = requestDelegate.target
        // The target is removed only when it is itself a lifecycle observer.
        if (viewTarget is LifecycleObserver) lifecycle.removeObserver(viewTarget)

        lifecycle.removeObserver(requestDelegate)
    }
}
