/*
 * Builds the text form of a Url and maps side names to alignment rules. appendUrl writes the
 * scheme and then one of three forms: a short opaque form for mailto, tel, data and about, a file
 * form, or the full form built from authority(), path(), the query and the fragment. The
 * path(String) setter turns text back into segments, and the request helpers decode a received
 * body.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.io.Source

fun fromSideAndValue(
    side: String?,
    representativeValue: String?
): AlignmentRule? {
    // A null or blank value yields null before the side is examined.
    if (representativeValue.isNullOrBlank()) {
        return null
    }
    // Side names are matched after lowercasing and trimming, so " CenterX " gives 5, while an
    // unknown name gives 0 and then a null result.
    val sideInt = when (side?.lowercase()?.trim()) {
        "top" -> 2
        "left" -> 1
        "right" -> 3
        "bottom" -> 4
        "centerx" -> 5
        "centery" -> 6
        else -> 0
    }
    return if (sideInt == 0) {
        null
    } else {
        AlignmentRule(sideInt, representativeValue)
    }
}

fun Url.appendUrl(builder: StringBuilder) {
    builder.apply {
        append(scheme.name)

        when (scheme.name) {
            "mailto" -> {
                // For mailto, the user, an optional password and '@' come before the host, so user
                // a, password b and host h give mailto:a:b@h.
                val userInfo = buildString {
                    if (user != null) {
                        append(user)
                        if (password != null) {
                            append(':')
                            append(password)
                        }
                        append("@")
                    }
                }
                append(":")
                append(userInfo)
                append(host)
                return@apply
            }
            "tel" -> {
                append(":")
                append(host)
                return@apply
            }
            "data" -> {
                append(":")
                append(host)
                return@apply
            }
            "file" -> {
                // A slash always separates the host from the path, even when path() returns a
                // relative segment.
                append("://")
                append(host)

                val path = path()
                if (!path.startsWith('/')) {
                    append('/')
                }
                append(path)
                return@apply
            }
            "about" -> {
                append(":")
                append(host)
                return@apply
            }
        }
        // Every scheme not listed above gets the hierarchical form.
        append("://")
        append(authority())

        val path = path()
        val parameters = this@appendUrl.parameters
        val trailingQuery = this@appendUrl.trailingQuery

        // A slash is inserted only for a non-blank relative path, so an empty path adds nothing.
        if (path.isNotBlank() && !path.startsWith("/")) {
            append('/')
        }
        append(path)
        // With trailingQuery set, the URL ends in '?' even when there are no parameters.
        if (!parameters.isEmpty() || trailingQuery) {
            append("?")
        }
        // A name with no values is written bare, and a name with several values is repeated:
        // a=[1,2] and b=[] give a=1&a=2&b.
        parameters.entries().flatMap { (name, values) ->
            if (values.isEmpty()) listOf(name to null) else values.map { name to it }
        }.joinTo(this, separator = "&") {
            val encodedName = it.first
            val encodedValue = it.second
            if (encodedValue == null) {
                encodedName
            } else {
                "$encodedName=$encodedValue"
            }
        }
        if (fragment.isNotEmpty()) {
            append('#')
            append(fragment)
        }
    }
}

// User info, host and, when it differs from the scheme's default, the port.
fun Url.authority(): String = buildString {
    append(
        buildString {
            if (user != null) {
                append(user)
                if (password != null) {
                    append(':')
                    append(password)
                }
                append("@")
            }
        }
    )
    append(host)
    // A port of 0 counts as unset and is never written.
    if (port != 0 && port != scheme.defaultPort) {
        append(":")
        append(port.toString())
    }
}

fun Url.path(): String = pathSegmentsAll.let { list ->
    when {
        list.isEmpty() -> ""
        // A single empty segment stands for the root and gives "/"; with several segments, a
        // leading empty one produces a leading slash after joining.
        list.size == 1 -> if (list.single().isEmpty()) "/" else list.single()
        else -> list.joinToString("/")
    }
}

fun Url.path(path: String) {
    pathSegments = when {
        // For example, "/a/b" splits into the segments "", "a" and "b".
        path.isBlank() -> emptyList()
        path == "/" -> ROOT_PATH
        else -> path.split('/').toMutableList()
    }
}

suspend fun HttpRequestBuilder.decodeSource(charset: Charset): String {
    // The request's own charset, when present, takes precedence over the charset argument.
    val requestCharset = charsetOf()
    val decoder = (requestCharset ?: charset).newDecoder()
    return decoder.decode(call.receive<Source>())
}

suspend fun HttpRequestBuilder.readByteChannel(): ByteReadChannel = call.receive()

// Always allocates a new box instead of using the cached instances.
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
fun boxInt(value: Int): java.lang.Integer = java.lang.Integer(value)

// Always allocates a new box instead of using the cached instances.
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
fun boxLong(value: Long): java.lang.Long = java.lang.Long(value)
