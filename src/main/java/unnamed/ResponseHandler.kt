/*
 * Sealed base for handlers that process content in a suspending handle call.
 */
package unnamed

internal sealed class ResponseHandler<T, R> {
    abstract suspend fun handle(content: Unit)
}
