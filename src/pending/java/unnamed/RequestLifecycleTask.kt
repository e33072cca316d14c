/*
 * Calls lifecycleHandler with the pipeline context and its proceed function, so the handler
 * decides when the pipeline continues.
 */
package unnamed

internal suspend fun runRequestLifecycle(
    lifecycleHandler: suspend (RequestSpec, suspend () -> Unit) -> Unit,
    pipelineContext: InterceptorContext<Any, RequestSpec>
) = lifecycleHandler(pipelineContext.context, pipelineContext::proceed)
