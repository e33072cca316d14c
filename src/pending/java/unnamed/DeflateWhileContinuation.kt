/*
 * Carries the suspended state of DeflateUtil.deflateWhile between resumptions, holding its
 * deflater, buffer, loop condition, sink and label.
 */
package unnamed

import java.nio.ByteBuffer
import java.util.zip.Deflater

public class DeflateWhileContinuation(completion: ContinuationCallback) : ContinuationImpl(completion) {
    public var deflater: Deflater? = null
    public var buffer: ByteBuffer? = null
    public var condition: Function0<Boolean>? = null
    public var result: Any? = null
    public var label: Int = 0
    public var sink: DeflaterOptions? = null

    public override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        // Keeps the resumed value and sets the sign bit of label, then re-enters deflateWhile with
        // null arguments and this continuation.
        this.label = this.label or Int.MIN_VALUE

        return DeflateUtil.deflateWhile(null, null, null, null, this)
    }
}
