/*
 * Runs collect; on failure, handler receives HttpRequestData and the cause, and its non-null
 * result is rethrown while null swallows it.
 */
package unnamed

internal suspend fun ScopedProcessor<Any, RequestBuilder>.requestErrorInstall(handler: suspend ClientRequest.(Throwable) -> Throwable?) {
    try {
        collect()
    } catch (cause: Throwable) {
        val dataOfRequest = HttpRequestData(context)
        val throwable = handler(dataOfRequest, cause)

        throw throwable ?: return
    }
}
