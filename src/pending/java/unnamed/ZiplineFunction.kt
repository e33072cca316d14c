/*
 * Base for a bridged function that carries an id and signature, wraps its parameter and result
 * serializers, and leaves dispatch on a service instance to subclasses.
 */
package unnamed

import app.cash.zipline.ZiplineApiMismatchException
import kotlinx.serialization.KSerializer

abstract class ZiplineFunction<T : BridgedService>(
  final override val id: String,
  final override val signature: String,
  parameters: List<KSerializer<*>>,
  resultType: KSerializer<*>,
) : Validatable<T> {
  val serializers: ElementListSerializer = ElementListSerializer(parameters)
  val resultSerializer: SerializerWrapper<*> = SerializerWrapper(resultType)
  /**
   * Always false, and subclasses cannot override it.
   */
  final override val isValid: Boolean get() = false

  @Throws(ZiplineApiMismatchException::class)
  abstract fun dispatch(instance: T, data: List<*>): Any?

  final override fun toString(): String {
    return signature
  }
}
