package unnamed

class RequestRenderContinuation(private val hook: suspend (RetryAttempt, Any?) -> StreamResult?) {
    private var session: ScopedProcessor<Any, RetryAttempt>? = null
    private var body: Any? = null

    // Each call runs on a fresh instance, so concurrent calls never share session or body.
    suspend operator fun invoke(processor: ScopedProcessor<Any, RetryAttempt>, content: Any?) {
        val continuation = RequestRenderContinuation(hook)
        continuation.session = processor
        continuation.body = content
        continuation.render()
    }

    suspend fun render() {
        // Throws if render is called on an instance whose session was never set by invoke.
        val processor = session!!
        val content = body
        val subject = processor.context
        // A null hook result stops here without emitting and leaves session set.
        val result = hook.invoke(subject, content) ?: return
        // Session is cleared before emit, so this instance drops its processor once a result
        // exists.
        session = null
        processor.emit(result)
    }
}
