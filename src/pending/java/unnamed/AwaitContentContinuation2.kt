/*
 * A continuation object for a suspended awaitContent call on RawSourceChannel. When resumed, it
 * stores the incoming result and calls back into the owning channel.
 */
package unnamed

@DebugMetadata(c = "io.ktor.utils.io.jvm.javaio.RawSourceChannel", f = "Reading.kt", l = [69], m = "awaitContent")
internal class AwaitContentContinuation2(
    private val outer: RawSourceChannel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label before re-entering awaitContent with this object as its
        // continuation. The stored result and label travel to the call through this object.
        this.label = this.label or Int.MIN_VALUE
        return this.outer.awaitContent(0, this)
    }
}
