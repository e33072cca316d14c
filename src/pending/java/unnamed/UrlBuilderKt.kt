/*
 * Parses URL strings through a builder and copies every component of one builder into another.
 */
package unnamed

public fun parseUrl(
    urlString: String,
): Url = URLBuilder().apply { takeFrom(urlString) }.build()

public fun URLBuilder.updateFrom(other: URLBuilder) {
    scheme = other.scheme
    host = other.host
    port = other.port
    pathSegments = other.pathSegments
    user = other.user
    password = other.password
    // Parameters go into a fresh builder, so later edits to either builder's parameters stay
    // separate.
    parameters = ParametersBuilder().apply { appendAll(other.parameters) }
    fragment = other.fragment
    trailingQuery = other.trailingQuery
}
