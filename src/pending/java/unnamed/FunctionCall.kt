/*
 * Describes one call to be made: the receiver's name, the function's signature holder and the
 * argument list, plus optional serializer, receiver details and result handler.
 */
package unnamed

import kotlinx.serialization.KSerializer

class FunctionCall(
    public val receiver: String,
    public val receiverInfo: ReceiverInfo? = null,
    public val serializer: KSerializer<*>? = null,
    public val signatureHolder: SerializableSignatureHolder<*>? = null,
    public val function: FunctionSignatureHolder<*>,
    public val resultHandler: ResultHandler<Any?>? = null,
    public val args: List<*>
) {
    /**
     * The text shows only the receiver, the function signature and the args, and leaves out every
     * optional field.
     */
    public override fun toString(): String {
        return "Call(receiver=$receiver, function=${function.signature}, args=$args)"
    }
}
