/*
 * Reads and writes JsonPrimitive values through the JSON-specific decoder and encoder. Decoding
 * takes a whole element and rejects anything that is not a primitive. Encoding hands JsonNull to
 * the null serializer and every other primitive to the literal serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

internal object JsonPrimitiveElementSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor =
        SerialDescriptorFactory.build("kotlinx.serialization.json.JsonPrimitive", DescriptorKinds.StringKind.instance, emptyArray())

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = JsonIo.decoderOf(decoder).decodeElement()
        // A non-primitive element fails with its runtime class name and text, with -1 as the
        // position.
        if (element !is JsonPrimitive) throw JsonExceptions.decodingError(
            "Unexpected JSON element, expected JsonPrimitive, had ${ClassNames.kotlinClass(element::class.java)}", -1, element.toString())
        return element
    }

    override fun serialize(encoder: Encoder, primitive: JsonPrimitive) {
        JsonIo.encoderOf(encoder)
        if (primitive is JsonNull) {
            encoder.encodeSerializableValue(NullElementSerializer.instance, JsonNull)
        } else {
            // Every non-null primitive must be a LiteralPrimitive, or the cast throws.
            encoder.encodeSerializableValue(LiteralSerializer.instance, primitive as LiteralPrimitive)
        }
    }
}
