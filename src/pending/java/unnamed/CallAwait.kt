/*
 * Bridges callback-style Call2 requests into suspend functions. Each one enqueues the call and
 * resumes with the body on a successful response. A non-successful response resumes with an
 * HttpException, and a failure resumes with its throwable. Cancelling the waiting coroutine
 * cancels the call. awaitNonNullBody turns a null body into an exception, while awaitBody passes
 * it through.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException

suspend fun <T : Any> Call2<T>.awaitNonNullBody(): T {
    return suspendCancellableCoroutine { continuation: CancellableContinuation<T> ->
        continuation.invokeOnCancellation {
            cancel()
        }
        enqueue(object : ApiCallback<T> {
            override fun onResponse(call: Call2<T>, response: ResponseValue<T>) {
                if (response.raw.isSuccessful) {
                    val body = response.body
                    if (body == null) {
                        // The service and method names come from the MethodTag the request
                        // carries, which the !! requires to be present.
                        val tag = call.request().tags<MethodTag>()!!
                        val service = tag.service.name
                        val method = tag.method.name
                        continuation.resumeWithException(
                            KotlinNullPointerException(
                                "Response from $service.$method was null but response body type was declared as non-null"
                            )
                        )
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call2<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}

/**
 * Returns null when a successful response has no body; HTTP errors and failures still throw.
 */
suspend fun <T> Call2<T>.awaitBody(): T? = this.suspendReneablePoint()

// Suspends and resumes with the exception from the default dispatcher.
suspend fun dispatchException(exception: Throwable): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.resumeWithException(exception)
        }
        // Returning COROUTINE_SUSPENDED makes the caller suspend, so the exception surfaces only
        // after the dispatched block resumes it.
        COROUTINE_SUSPENDED
    }
}

private suspend inline fun <T> Call2<T>.suspendReneablePoint(): T? {
    return suspendCancellableCoroutine<T?> { continuation: CancellableContinuation<T?> ->
        continuation.invokeOnCancellation {
            cancel()
        }
        enqueue(object : ApiCallback<T> {
            override fun onResponse(call: Call2<T>, response: ResponseValue<T>) {
                if (response.raw.isSuccessful) {
                    continuation.resume(
                        response.body
                    )
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call2<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}
