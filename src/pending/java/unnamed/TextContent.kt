/*
 * Wraps a string as a response body, encoding it once with the content type's charset, or UTF-8 if
 * none is given.
 */
package unnamed

public class TextContent(
    val text: String,
    override val contentType: ContentType,
) : ResponseBody2.Content() {
    val bytes = text.encodeToByteArray(contentType.charset() ?: Charsets.UTF_8)

    override val length: Long get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
