/*
 * Turns Int, Long, strings (via fromString) and other values' text into Double; unparseable text
 * gives null.
 */
package unnamed

class DoubleConverter : JsonUtils3(0) {
    override fun toDouble(value: Any): Any? {
        return when (value) {
            is Int -> value.toDouble()
            is Long -> value.toDouble()
            is String -> fromString(value) as Double?
            else -> value.toString().toDoubleOrNull()
        }
    }

    override fun parseDouble(s: String): Any? {
        return s.toDoubleOrNull()
    }
}
