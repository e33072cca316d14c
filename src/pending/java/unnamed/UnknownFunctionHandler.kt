package unnamed

import app.cash.zipline.ZiplineApiMismatchException
import kotlinx.serialization.KSerializer

/**
 * Function that always fails with [ZiplineApiMismatchException] carrying [messageText].
 */
class UnknownFunctionHandler(
  name: String,
  val messageText: String,
  resultAdapter: EmptyList,
  argsAdapter: KSerializer<Any?>,
  inboxAdapter: KSerializer<Any?>,
) : BridgeFunctionSpec<Any?>(
  name,
  "suspend fun unknownFunction(): kotlin.Unit",
  resultAdapter,
  argsAdapter,
  inboxAdapter,
) {
  /**
   * Never reads instance, args or continuation, so the call fails immediately with the stored
   * message whatever arguments or adapters are supplied.
   */
  @Throws(ZiplineApiMismatchException::class)
  override fun callFunction(
    instance: ServiceInstance,
    args: List<Any?>,
    continuation: BindingContinuation,
  ): Any? {
    throw ZiplineApiMismatchException(messageText)
  }
}
