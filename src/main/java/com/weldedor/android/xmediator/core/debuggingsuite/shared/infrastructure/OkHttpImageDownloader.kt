/*
 * Downloads images over HTTP with OkHttp and hands them out as Flows of Bitmap, serving a cached
 * bitmap at once when present. Concurrent requests for one URL share a single download. The first
 * caller builds a flow that is started eagerly in the class scope with a replay of one and
 * registers it in downloadsInProgress. A collector in the same scope writes a non-null bitmap to
 * the cache and drops the entry. Call.await bridges OkHttp's callback API into that flow, and
 * getImageDrawable wraps each bitmap in a BitmapDrawable.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.ImageDownloader
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A thread-safe implementation of [ImageDownloader] interface.
 *
 * @param okHttpClient The OkHttpClient used to perform network requests.
 * @param cache An in-memory repository to cache the downloaded images.
 * @param ioDispatcher The coroutine dispatcher to be used for background tasks.
 */
internal class OkHttpImageDownloader(
    private val okHttpClient: OkHttpClient,
    private val cache: InMemoryImagesRepository,
    private val ioDispatcher: CoroutineContext = CoroutineDispatchers().defaultDispatcher.value,
) : ImageDownloader {
    // Keep track of in-progress downloads to avoid duplicate downloads
    private val downloadsInProgress = ConcurrentHashMap<String, SharedFlow<Bitmap?>>()

    // CoroutineScope to run our background tasks
    private val scope = CoroutineScope(ioDispatcher)

    /**
     * Returns in one of three ways: a one-shot flow of the cached bitmap, the shared flow of a
     * download already running for this URL, or a newly started shared download.
     */
    override fun getImage(url: String): Flow<Bitmap?> {
        // Check if the image is already present in the cache
        cache.get(url)?.let { cachedBitmap ->
            return flowOf(cachedBitmap)
        }

        // Check if the image is being downloaded and share the result
        var bitmapFlow = downloadsInProgress[url]
        if (bitmapFlow == null) {
            // Perform a network call and update the in-memory image repository and in-progress downloads map
            bitmapFlow = flow {
                val request = Request.Builder().url(url).build()
                // Suspends until OkHttp answers; an IOException thrown here is turned into a null
                // emission by the catch below.
                val response = okHttpClient.newCall(request).await()

                // Responses outside the 2xx range emit null instead of throwing.
                if (response.isSuccessful) {
                    val byteArray = response.body!!.bytes()
                    // decodeByteArray gives null when the bytes are not a decodable image, so a
                    // null emission covers that case too.
                    val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    emit(bitmap)
                } else {
                    response.close()
                    // A null bitmap is never cached and leaves the URL in downloadsInProgress, so
                    // later callers get this replayed null rather than a new request.
                    emit(null)
                }
            }.flowOn(ioDispatcher)
                // Errors emit null
                .catch { emit(null) }
                .shareIn(scope, SharingStarted.Eagerly, 1).also {
                    // Eagerly starts the download at once without waiting for a subscriber. The
                    // replay of 1 lets callers that collect after it finished still receive the
                    // bitmap. This collector moves a non-null result into the cache.
                    scope.launch {
                        it.collect { bitmap ->
                            if (bitmap != null) {
                                cache.save(url, bitmap)
                                downloadsInProgress.remove(url)
                            }
                        }
                    }
                }

            // Save the bitmap flow to in-progress downloads
            val oldValue = downloadsInProgress.putIfAbsent(url, bitmapFlow)
            // Another thread registered a flow first, so that one is returned and all callers
            // share one entry. The flow built here has already started and still runs in scope.
            if (oldValue != null) {
                bitmapFlow = oldValue
            }
        }

        return bitmapFlow
    }

    override fun getImageDrawable(
        url: String,
        context: Context,
    ): Flow<Drawable?> = getImage(url).bitmapToDrawableFlow(context)

    /**
     * A null bitmap maps to a null drawable, so failed downloads pass through as null.
     */
    fun Flow<Bitmap?>.bitmapToDrawableFlow(context: Context): Flow<Drawable?> =
        this.map { bitmap ->
            bitmap?.let { BitmapDrawable(context.resources, it) }
        }
}

/**
 * Extension function to handle OkHttp's asynchronous call with coroutines.
 * Suspends the coroutine until the network call is done.
 * If the coroutine gets cancelled before the network call is complete,
 * the network call gets cancelled as well.
 */
private suspend fun Call.await(): Response =
    suspendCancellableCoroutine { cont ->
        enqueue(
            object : Callback {
                override fun onFailure(
                    call: Call,
                    e: IOException,
                ) {
                    // After cancellation the continuation has already been resumed, so resuming it
                    // again is skipped.
                    if (cont.isCancelled) return

                    cont.resumeWithException(e)
                }

                override fun onResponse(
                    call: Call,
                    response: Response,
                ) {
                    // Resumes with any HTTP response, including error statuses; getImage checks
                    // isSuccessful.
                    cont.resume(response)
                }
            },
        )

        // Cancelling the waiting coroutine also cancels the OkHttp call, and any exception thrown
        // by cancel is swallowed.
        cont.invokeOnCancellation {
            try {
                cancel()
            } catch (_: Throwable) {
                // ignore exception while cancelling the call
            }
        }
    }
