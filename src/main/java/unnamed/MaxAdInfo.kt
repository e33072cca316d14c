/*
 * Holds an optional HTML string and an optional JSON string as one value.
 */
package unnamed

data class MaxAdInfo(
    val html: String?,
    val json: String?
)
