package unnamed

import app.cash.zipline.ZiplineApiMismatchException
import kotlinx.serialization.KSerializer

abstract class BridgeFunctionSpec<T : BridgedService>(
  final override val id: String,
  final override val signature: String,
  argumentSerializers: List<KSerializer<*>>,
  resultSerializer: KSerializer<*>,
  val exceptionSerializer: KSerializer<*>,
) : Validatable<T> {
  /**
   * Arguments are serialized as one list, ordered like argumentSerializers.
   */
  val argsAdapter = ElementListSerializer(argumentSerializers)
  val resultAdapter = SerializerWrapper<Any?>(resultSerializer)

  final override fun isValid(): Boolean = true

  /**
   * Prints the declared signature, such as "fun close(): kotlin.Unit".
   */
  final override fun toString(): String = signature

  @Throws(ZiplineApiMismatchException::class)
  abstract fun callFunction(
    instance: T,
    args: List<Any?>,
    bindingContinuation: BindingContinuation,
  ): Any?
}
