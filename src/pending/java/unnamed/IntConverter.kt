/*
 * Numbers are truncated by toInt, so 3.9 gives 3; strings go through fromString and other types
 * give null. parseValue turns any parse failure, such as "12a", into null.
 */
package unnamed

/**
 * Converts values to Int.
 */
public class IntConverter : JsonUtils3(0) {

    override public fun convertValue(value: Any): Int? = when (value) {
        is Number -> value.toInt()
        is String -> JsonUtils3.fromString(this, value) as Int?
        else -> null
    }

    override public fun parseValue(string: String): Int? = try {
        string.toInt()
    } catch (ignored: Throwable) {
        null
    }
}
