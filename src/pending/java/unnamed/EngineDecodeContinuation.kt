/*
 * Holds the suspended state of DecodeInterceptor.decode between suspension points, keeping the
 * request, options, engine and intermediate data in public fields. When resumed, invokeSuspend
 * stores the incoming value and flags the resume, then calls decode again with null arguments and
 * itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class EngineDecodeContinuation(
    @JvmField val owner: DecodeInterceptor,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var resultMask = 0
    @JvmField var request: DecodeSource? = null
    @JvmField var fetchRequest: PipelineHandler? = null
    @JvmField var source: RequestKey? = null
    @JvmField var size: ImageLoaderConfig? = null
    @JvmField var options: DecodeRegistry? = null
    @JvmField var decodeState: Int = 0
    @JvmField var data: Any? = null
    @JvmField var bitmapOptions: DecodeOptions? = null
    @JvmField var engine: DecodeInterceptor? = null
    @JvmField var result: Any? = null

    public override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // Setting the sign bit marks the call as a resume. Because every argument passed to decode
        // below is null, decode has to rebuild its work from these fields.
        this.resultMask = this.resultMask or Int.MIN_VALUE
        return DecodeInterceptor.decode(this.owner, null as DecodeSource?, null as Any?, null as DecodeRegistry?, null as RequestKey?, null as DecodeOptions?, null as PipelineHandler?, this as Continuation<Any?>)
    }
}
