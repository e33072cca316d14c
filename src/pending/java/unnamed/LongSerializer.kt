/*
 * Serializes Long values for JSON. Values in the safe range are written as numbers, and larger
 * ones are written as strings. On reading, anything that is not a JSON primitive is rejected.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object LongSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor = SerialDescriptorFactory("LongSerializer", StringSerializers.LONG)

    override fun deserialize(decoder: Decoder): Long {
        // This works only with a JsonDecoder, and any other decoder fails the cast.
        val element = (decoder as JsonDecoder).decodeJsonElement()
        return when (element) {
            is JsonArray, is JsonObject, JsonNull -> throw SerializationException("expected a Long")

            is JsonPrimitive -> try {
                JsonPrimitives.longValue(element)
            } catch (e: JsonDecodingException) {
                // Parse failures are rethrown as NumberFormatException, keeping the message.
                throw NumberFormatException(e.message)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Long) {
        // Values outside the 53-bit safe integer range are written as strings.
        if (-9007199254740991L <= value && value < 9007199254740992L) {
            encoder.encodeLong(value)
        } else {
            encoder.encodeString(value.toString())
        }
    }
}
