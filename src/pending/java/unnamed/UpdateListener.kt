/*
 * When a network response is successful, launches the owner's update for key on the owner's scope
 * and dispatcher. The owner's callback is then signalled for every response, without waiting for
 * that update.
 */
package unnamed

import kotlinx.coroutines.launch

class UpdateListener(
  val owner: UpdateOwner,
  val key: String,
  val handler: ResultHandler
) : ErrorLoggingListener {

  override fun process(response: NetworkHandle) {
    val context = owner.context

    if (response.isSuccessful) {
      context.scope().launch(context.dispatcherProvider.dispatcher()) {
        owner.applyUpdate(key, response, handler)
      }
    }

    owner.callback?.onProcessed()
  }
}
