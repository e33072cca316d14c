/*
 * Holds a named list of name/value entries, looks values up case-insensitively, and renders the
 * list as a string of the form name; a=b; c=d. Each value is quoted and escaped only when
 * needsQuoting finds its bare form ambiguous.
 */
package unnamed

abstract class NameValueList internal constructor(
    @JvmField
    val name: String,
    @JvmField
    val entries: List<NameValue>
) {

    /**
     * Returns the value of the first entry whose name matches ignoring case, so the earlier entry
     * wins when names repeat. Returns null when none match.
     */
    fun findValue(name: String): String? {
        for (entry in entries) {
            if (entry.name.equals(name, ignoreCase = true)) {
                return entry.value
            }
        }
        return null
    }

    override fun toString(): String {
        if (entries.isEmpty()) return name
        // Presizes the builder. Each entry adds its name, its value and three more characters for
        // "; " and "="; quoting can still grow the result past this.
        val size = name.length + entries.sumOf { it.name.length + it.value.length + 3 }
        val sb = StringBuilder(size)
        sb.append(name)
        for (i in entries.indices) {
            val param = entries[i]
            sb.append("; ")
            sb.append(param.name)
            sb.append("=")
            sb.append(quoteIfNeeded(param.value))
        }
        return sb.toString()
    }

    private fun quoteIfNeeded(value: String): String {
        if (!needsQuoting(value)) {
            return value
        }

        val sb = StringBuilder()
        sb.append('\"')
        for (c in value) {
            when (c) {
                '\"', '\\' ->
                    sb.append('\\').append(c)
                '\t' ->
                    sb.append("\\t")
                '\n' ->
                    sb.append("\\n")
                '\r' ->
                    sb.append("\\r")
                else ->
                    sb.append(c)
            }
        }
        sb.append('\"')
        return sb.toString()
    }

    private fun needsQuoting(value: String): Boolean {
        // An empty value is written as a pair of quotes so that something still follows the equals
        // sign.
        if (value.isEmpty()) {
            return true
        }

        // A value already wrapped in quotes is left as is when every inner quote has an odd run of
        // backslashes before it, for example "a\"b". An inner quote with an even run ends the
        // scan.
        if (value.length >= 2 && value[0] == '\"' && value.last() == '\"') {
            var i = 1
            while (true) {
                i = value.indexOf('\"', i)
                if (i == value.length - 1) {
                    return false
                } else if (i < value.length) {
                    var count = 0
                    var j = i - 1
                    while (value[j] == '\\') {
                        count++
                        j--
                    }
                    // an unescaped quote inside: fall back to the separator check
                    if (count % 2 == 0) {
                        break
                    }
                    i++
                } else {
                    return false
                }
            }
        }

        // Any character in TokenSeparators forces quoting.
        return value.any { it in TokenSeparators }
    }
}
