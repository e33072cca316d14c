/*
 * Runs block on the collector's context and subject and emits the result only when it is non-null.
 * If the subject is not a StreamResult, the cast throws.
 */
package unnamed

suspend inline fun renderHookCoroutine(collector: ScopedProcessor<Any>, block: suspend (Any, StreamResult) -> StreamResult?) {
    block(collector.context, collector.subject as StreamResult)?.let { result -> collector.emit(result) }
}
