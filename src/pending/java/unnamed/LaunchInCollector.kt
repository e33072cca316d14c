package unnamed

/**
 * Collects this flow in a new coroutine launched in [coroutineScope].
 */
suspend fun <T> FlowTransformer<T>.launchInCollector(coroutineScope: CoroutineScope2) =
    coroutineScope.launch {
        // The flow runs until it completes or the returned job is cancelled.
        collect(NoOpCollector)
    }
