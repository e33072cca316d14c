/*
 * Serializes a Url as a primitive string from its urlString, and rebuilds it by passing the
 * decoded string to parseUrl.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UrlSerializer : KSerializer<Url> {
    /**
     * A STRING primitive descriptor lets formats write the URL as a plain string value, not as an
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("io.ktor.http.Url", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: Url): Unit = encoder.encodeString(value.urlString)
    override fun deserialize(decoder: Decoder): Url = parseUrl(decoder.decodeString())
}
