package com.weldedor.android.xmediator.core.internal

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Lets each call through and hands request and response to the network-logs recorder.
 */
internal class RecordingInterceptor(internal val recorder: NetworkLogsRecorder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        recorder.record(request, response)
        return response
    }
}

/** What RecordingInterceptor records into: the local or the remote network-logs recorder. */
internal interface NetworkLogsRecorder {
    fun record(request: Request, response: Response)
}
