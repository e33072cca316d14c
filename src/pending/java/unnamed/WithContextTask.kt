package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes [text] on to the target of [scope]: variant 0 does so on the IO dispatcher,
 * any other variant on the main dispatcher, and only while the target is still present.
 */
internal class WithContextTask(
  private val scope: CoroutineScope,
  private val text: String,
  private val variant: Int,
) : suspend CoroutineScope.() -> Unit {

  override suspend fun invoke(receiver: CoroutineScope) {
    when (variant) {
      0 -> {
        // The cast throws ClassCastException unless scope is an IoDispatchOwner; its target is
        // used without a presence check.
        val target = (scope as IoDispatchOwner).target
        withContext(Dispatchers.IO, IoDispatchBlock(target, text, null, 2))
      }
      else -> {
        // targetRef may yield null; then nothing is dispatched and the text is dropped.
        val target = (scope as MainDispatchOwner).targetRef.get()
        if (target != null) {
          withContext(Dispatchers.Main, MainDispatchBlock(target, text, null, 1))
        }
      }
    }
  }
}
