/*
 * Converts a response body into T by passing it, with the given deserializer, to the body
 * serializer's decode.
 */
package unnamed

import java.io.IOException
import kotlinx.serialization.DeserializationStrategy

class SerializationConverter<T : Any>(
    val deserializer: DeserializationStrategy<T>,
    val json: BodySerializer
) : Converter {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody) = json.decode(deserializer, value)
}
