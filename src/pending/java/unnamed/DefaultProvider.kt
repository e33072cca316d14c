/*
 * Marks a ProviderBase subtype and gives it an empty companion object.
 */
package unnamed

interface DefaultProvider : ProviderBase {
    companion object
}
