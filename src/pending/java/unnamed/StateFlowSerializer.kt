/*
 * Serializes a StateFlow by delegating to a StateValueSerializer and reusing its descriptor.
 * Encoding wraps the flow in StateFlowEncoderValue. Decoding wraps the decoded value in
 * StateFlowWrapper.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class StateFlowSerializer<T>(private val elementSerializer: StateValueSerializer) : KSerializer<StateFlow<T>> {
  override val descriptor: SerialDescriptor = elementSerializer.descriptor

  override fun deserialize(decoder: Decoder): StateFlow<T> {
    // The decoded value is not a flow itself, so it is wrapped before returning.
    val flowService = decoder.decodeSerializableValue(elementSerializer)
    return StateFlowWrapper(flowService)
  }

  override fun serialize(encoder: Encoder, value: StateFlow<T>) {
    val g = StateFlowEncoderValue(value)
    encoder.encodeSerializableValue(elementSerializer, g)
  }

  /**
   * Equality and hashCode both depend only on the element serializer, so serializers built from
   * equal element serializers are interchangeable.
   */
  override fun equals(other: Any?): Boolean =
    other is StateFlowSerializer<*> && other.elementSerializer == elementSerializer

  override fun hashCode(): Int = elementSerializer.hashCode()
}
