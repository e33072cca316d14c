/*
 * Immutable value pairing a session id and visitor id with a record index.
 */
package unnamed

data class RecordData(
    val sessionId: String,
    val recordIndex: Int,
    val visitorId: String,
)
