package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineScope] that is tied to [AdStateObservable]. When the adStateObservable is
 * destroyed, the scope is canceled but doesn't wait for child coroutines to complete.
 *
 * @param adStateObservable the observed ad state.
 * @param dispatchers provides the dispatcher the scope runs on.
 */
class LifecycleCoroutineScope(
    private val adStateObservable: AdStateObservable,
    dispatchers: DispatcherProvider
) : CoroutineScope, AdStateListener {

  /**
   * A SupervisorJob keeps one failing child from cancelling its siblings or the scope.
   */
  override val coroutineContext: CoroutineContext =
      SupervisorJob() + dispatchers.immediateDispatcher.value

  init {
    val adStateImpl = adStateObservable as AdState

    // A scope created after destruction is cancelled at once and never registers as a listener.
    if (adStateImpl.destroyed.get()) {
      cancel()
    } else if (!adStateImpl.destroyed.get()) {
      synchronized(adStateImpl.listeners) {
        adStateImpl.listeners.add(this)
      }
    }
  }

  override fun onStateChanged(
      adStateImpl: AdState,
      event: AdStateEvent
  ) {
    // Reacts only to Destroyed from its own observable, then unregisters so the listener list
    // stops holding it.
    if (event == AdStateEvent.Destroyed && adStateObservable == adStateImpl) {
      cancel()
      synchronized(adStateImpl.listeners) {
        adStateImpl.listeners.remove(this)
      }
    }
  }
}
