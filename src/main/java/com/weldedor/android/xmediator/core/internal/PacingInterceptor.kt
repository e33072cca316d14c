/*
 * OkHttp interceptor that enforces server-requested pacing per placement. A response carrying both
 * pacing headers stores a deadline of now plus the timeout for that placement. A later waterfall
 * request for the same placement that arrives before the deadline sleeps, then gets a synthetic
 * 801 response instead of reaching the network. New headers never replace a deadline that hasn't
 * passed yet.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Protocol
import java.io.IOException

class PacingInterceptor : Interceptor {

  companion object {

    /**
     * Returns null unless the pacing value parses as a Long and the placement header is present.
     * For example, x3m-pacing "abc" yields null.
     */
    internal fun parsePacingHeaders(headers: Headers): Pair<String, Long>? {
      val pacingTimeout = headers["x3m-pacing"]?.toLongOrNull()
      val placementId = headers["x3m-placement-id"]

      return if (pacingTimeout != null && placementId != null) {
        XMediatorLogger.warning(Category.pacing) { "Pacing headers: pacingTimeout = $pacingTimeout, placementId = $placementId" }
        placementId to pacingTimeout
      } else {
        null
      }
    }
  }

  private val delayProvider: DelayProvider = AdConfigDefaults.instance
  private val pacingStore: PacingStore = TimestampedCache()
  private val sleeper: Sleeper = Sleeper { Thread.sleep(it) }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {

    val request = chain.request()
    val placementId = request.header("x3m-placement-id")
    val path = request.url.encodedPath

    if (placementId != null) {
      // Only the last path segment is compared, so any path ending in "waterfall", such as
      // /v2/waterfall, matches.
      val waterfallPath = path.split("/").last() == "xmediator/waterfall".split("/").last()
      if (waterfallPath) {
        val cachedTimestamp = pacingStore.get(placementId)
        if (cachedTimestamp != null) {
          // A request is paced only while the clock is strictly before the stored deadline. When
          // the clock equals the deadline, the request goes through.
          if (pacingStore.clock() < cachedTimestamp) {
            XMediatorLogger.warning(Category.pacing) { "Pacing applied sleep duration: ${delayProvider.sleepDuration}" }
            sleeper.sleep(delayProvider.sleepDuration)
            // Synthetic response that tells the caller the request was paced
            return Response.Builder()
                .code(801)
                .message("pacing")
                .protocol(Protocol.HTTP_2)
                .body("".toResponseBody())
                .request(request)
                .build()
          }
        }
      }
    }

    val response = chain.proceed(request)

    parsePacingHeaders(response.headers)?.let { (placementId, pacingTimeout) ->
      val cachedTimestamp = pacingStore.get(placementId)

      if (cachedTimestamp != null) {
        if (pacingStore.clock() < cachedTimestamp) {
          return response
        }
      }

      // For example, clock 1000 and pacing 500 store a deadline of 1500, keyed by the placement id
      // from the response header.
      pacingStore[placementId] = pacingStore.clock() + pacingTimeout
    }

    return response
  }
}
