/*
 * Polls a VisibilityTracker every 100 ms while it is started and pending, and stops it once the
 * view reference is gone. Each tick checks all conditions against the view. The owner is notified
 * only when the state changes between visible and not visible.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun VisibilityTracker.pollVisibilityLoop() {
    while (isStarted.get() && pending.get()) {
        delay(100L)
        runSafely {
            val seenView = viewRef?.get()
            val owner = listener.owner
            if (seenView == null) {
                stop()
                return
            }
            // A condition that throws does not count against visibility.
            val allConditionsMet = conditions.all { cond ->
                runSafely {
                    cond.isMet(seenView)
                } ?: true
            }
            runCatching {
                if (allConditionsMet) {
                    // Every false-to-true change notifies the owner. The controller starts at most
                    // once, and only when no callback is pending.
                    if (ticking.compareAndSet(false, true)) {
                        if (owner.pendingCallback == null && owner.attached.compareAndSet(false, true)) {
                            owner.controller.start()
                        }
                        owner.notifyVisibility(true)
                    }
                } else {
                    if (ticking.compareAndSet(true, false)) {
                        owner.notifyVisibility(false)
                    }
                }
            }
        }
    }
}
