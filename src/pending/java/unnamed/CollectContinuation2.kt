package unnamed

/**
 * Each invokeSuspend call runs collect again with a null collector.
 */
class CollectContinuation2(private val owner: ValueSerializer.Adapter<Any?>) {

    // Resumes the collection without a collector.
    suspend fun invokeSuspend(): Any? = owner.collect(null)
}
