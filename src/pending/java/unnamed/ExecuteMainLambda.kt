/*
 * Runs an image request through the listener's interceptor chain and returns what the chain
 * produces. The chain starts at the first interceptor with the request as both the current and the
 * initial request. A non-null bitmap marks the placeholder as cached.
 */
package unnamed

import android.graphics.Bitmap

class ExecuteMainLambda(
    val request: ImageRequest,
    val listener: NetworkStateListener,
    val sizeProvider: SizeProvider,
    val options: ImageOptions,
    val bitmap: Bitmap?,
) {
    suspend fun execute(): Any {
        val chain = ExecuteMainStep(
            request = request,
            interceptors = listener.interceptors,
            startIndex = 0,
            initialRequest = request,
            sizeProvider = sizeProvider,
            options = options,
            isPlaceholderCached = bitmap != null,
        )
        return chain.proceed(request)
    }
}
