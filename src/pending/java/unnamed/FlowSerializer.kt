/*
 * Serializes a Flow by delegating to valueSerializer. Serialize wraps the flow in a
 * FlowCollectAdapter, and deserialize decodes a DecodedFlowValue and rebuilds a channel-backed
 * flow from it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class FlowSerializer<T>(
    @JvmField val valueSerializer: ValueSerializer
) : KSerializer<Flow<T>> {
    override val descriptor: SerialDescriptor = valueSerializer.descriptor

    override fun deserialize(decoder: Decoder): Flow<T> {
        // The cast throws ClassCastException if valueSerializer decodes any other type.
        val n = decoder.decodeSerializableValue(valueSerializer) as DecodedFlowValue
        return channelFlow(ChannelFlowBuilder(n, null))
    }

    /**
     * Two instances are equal when their value serializers are equal, which matches hashCode.
     */
    override fun equals(other: Any?) = other is FlowSerializer<*> && other.valueSerializer == valueSerializer
    override fun hashCode() = valueSerializer.hashCode()

    override fun serialize(encoder: Encoder, value: Flow<T>) {
        encoder.encodeSerializableValue(valueSerializer, FlowCollectAdapter(value))
    }
}
