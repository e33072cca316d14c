/*
 * Contract for a handler of PipelineInput, plus a resolver that maps a RequestKey and config to a
 * ResponseHandle or null.
 */
package unnamed

public interface PipelineHandler {
    fun handle(input: PipelineInput): Any?
    public fun interface PipelineResolver {
        fun resolve(source: RequestKey, config: ImageLoaderConfig): ResponseHandle?
    }
}
