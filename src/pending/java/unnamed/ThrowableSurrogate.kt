/*
 * Serializable form of a thrown error: its type names and stack trace text.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.cash.zipline.internal.bridge.ThrowableSurrogate")
class ThrowableSurrogate(
    val types: List<String>,
    val stacktraceString: String
)
