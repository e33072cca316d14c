/*
 * Bridges a callback-style HTTP call to a suspended coroutine. A response or failure resumes the
 * continuation. When invoked as a cancellation handler, it cancels the call and ignores any error
 * from doing so.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.CancellableContinuation

internal class OkHttpCallbackWrapper(
    private val call: HttpCall,
    private val continuation: CancellableContinuation<HttpResponse>
) : CallbackInterface, (Throwable?) -> Unit {

    override fun onFailure(call: HttpCall, e: IOException) {
        // A failure on a cancelled call is not passed on, so cancelling does not resume the
        // continuation with an IOException.
        if (!call.isCanceled()) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        continuation.resumeWith(Result.success(response))
    }

    override fun invoke(t: Throwable?) {
        try {
            call.cancel()
        } catch (throwable: Throwable) {
            // failures while cancelling are ignored
        }
    }
}
