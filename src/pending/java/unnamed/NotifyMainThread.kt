package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a coroutine block that, if [stateRef] still holds a controller,
 * switches to the main dispatcher and runs [MainSessionTask] with it and [isAudible].
 */
fun NotifyMainThread(stateRef: StateRef, isAudible: Boolean): suspend CoroutineScope.() -> Unit {
  return {
    // The controller is read when the block runs, not when it is built; if it is null, nothing
    // runs.
    val autoplayHandler = stateRef.controllerRef.get() as BrowserAdController?
    if (autoplayHandler != null) {
      withContext(Dispatchers.Main) {
        MainSessionTask(isAudible, autoplayHandler)
      }
    }
  }
}
