/*
 * Calls block with a new RequestHookContext, this processor's context and its subject.
 */
package unnamed

internal suspend inline fun ScopedProcessor<Any, RetryAttempt>.requestHook(
    block: suspend (RequestHookContext, RetryAttempt, Any) -> Unit,
) {
    block(RequestHookContext(), context, subject)
}
