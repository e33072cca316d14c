/*
 * A continuation object for a suspended WritingKt.copyTo call. Its fields keep the input, the
 * output and a running total between resumptions.
 */
package unnamed

import java.io.OutputStream

@DebugMetadata(c = "io.ktor.utils.io.jvm.javaio.WritingKt", f = "Writing.kt", l = [25], m = "copyTo")
internal class CopyToContinuation(continuation: ContinuationCallback?) : ContinuationImpl(continuation) {
    var input: ReadableStream? = null
    var label: Int = 0
    var output: OutputStream? = null
    var result: Any? = null
    var total: Long = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // copyTo is re-entered with null streams and a zero count. Apart from those arguments,
        // this object's fields and label are the only values passed along.
        return WritingKt.copyTo(null, null, 0L, this)
    }
}
