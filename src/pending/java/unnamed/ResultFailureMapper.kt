/*
 * Maps a failure to a failed Result that carries the failure's exception; the context argument is
 * not used.
 */
package unnamed

internal object ResultFailureMapper : Function2<FailureContext, Failure, Result<ByteArray>> {
    public override fun invoke(context: FailureContext, failure: Failure): Result<ByteArray> {
        return Result.failure(failure.exception)
    }
}
