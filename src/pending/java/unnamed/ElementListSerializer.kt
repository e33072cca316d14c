/*
 * Encodes and decodes a list as a structure whose element i goes through the i-th serializer, so
 * the serializer count fixes the list length. Decoding demands indices in strict order followed by
 * the end marker and yields null otherwise. Encoding writes every element in order after a length
 * check.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a fixed-length list whose elements each use their own serializer.
 */
class ElementListSerializer(
    val serializers: List<KSerializer<*>>
) : KSerializer<List<Any?>?> {
    override val descriptor: SerialDescriptor = ListDescriptors.descriptor

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): List<Any?>? {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val values = mutableListOf<Any?>()
        for (index in serializers.indices) {
            // With two serializers the decoder must report 0 and then 1; any other index, such as
            // 1 first, logs and returns null.
            if (compositeDecoder.decodeElementIndex(descriptor) != index) {
                InternalLogger.i("Check failed.")
                return null
            }
            values.add(
                compositeDecoder.decodeSerializableElement(
                    descriptor,
                    index,
                    serializers[index] as DeserializationStrategy<Any?>
                )
            )
        }
        // -1 is the decoder's end-of-structure marker, so a third element after the expected two
        // also rejects the input.
        if (compositeDecoder.decodeElementIndex(descriptor) != -1) {
            InternalLogger.i("Check failed.")
            return null
        }
        compositeDecoder.endStructure(descriptor)
        return values
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: List<Any?>?) {
        // A null list throws NullPointerException here.
        val value = value!!
        // A size mismatch logs and returns before beginStructure, so nothing is written.
        if (value.size != serializers.size) {
            InternalLogger.i("Check failed.")
            return
        }
        val compositeEncoder = encoder.beginStructure(descriptor)
        for (index in serializers.indices) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                index,
                serializers[index] as SerializationStrategy<Any?>,
                value[index]
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
