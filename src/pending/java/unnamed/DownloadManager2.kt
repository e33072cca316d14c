/*
 * Turns a callback-based HTTP request API into suspending calls. DownloadManager2.fetch moves to
 * the IO dispatcher, waits for the startup job, then creates a fresh Downloader through
 * downloaderFactory and delegates to it. DefaultDownloader builds a Callbacks request whose
 * ResultCallback resumes the suspended coroutine at most once. Success and failure both come back
 * to the caller as a returned Result rather than a thrown exception.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.time.Duration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DownloadManager2(
    context: Context,
    val cacheDir: File,
    val dispatchers: DispatcherProvider2,
    logger: LoggerImpl
) {

    /**
     * Called on each fetch, so every request gets its own DefaultDownloader and no downloader
     * instance is shared between calls.
     */
    val downloaderFactory: (Context, File, Logger) -> Downloader = { context, cacheDir, logger ->
        DefaultDownloader(context, cacheDir, logger)
    }

    val logger: Logger = logger

    val applicationContext: Context = context.applicationContext
    /**
     * Although lazy, the init block reads it during construction, so the scope is created along
     * with the object.
     */
    val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher)
    }

    val dispatcher by lazy { dispatchers }

    val lock = Any()
    val downloads = LinkedHashMap<DownloadKey, Any>()
    val initialization: Deferred<Unit>

    init {
        // Started at construction; fetch awaits this Deferred, so every fetch begins only after it
        // completes.
        initialization = coroutineScope.async(dispatchers.ioDispatcher) {
        }
    }


    suspend fun fetch(url: String, duration: Duration?): Result<Any?> {
        return withContext(dispatchers.ioDispatcher) {
            initialization.await()
            val downloader = downloaderFactory(applicationContext, cacheDir, logger)

            downloader.fetch(url, duration)
        }
    }

    class DefaultDownloader(
        context: Context,
        val cacheDir: File,
        val logger: Logger
    ) : Downloader {

        val context: Context = context.applicationContext

        override suspend fun fetch(url: String, duration: Duration?): Result<Any?> {
            // No cancellation handler is registered here; if the coroutine is cancelled first,
            // ResultCallback finds it inactive and drops the late result.
            return suspendCancellableCoroutine { continuation ->
                val callback = ResultCallback<Any?, Result<Any?>>(
                    cancellableContinuation = continuation,
                    onSuccess = { _, data -> Result.success(data) },
                    onError = { _, fail: Failure -> Result.failure(fail) },
                )
                // For example, a duration of 1.5 seconds gives 1500; a null duration passes null
                // on to the request.
                val timeoutMs = duration?.inWholeMilliseconds
                // The body is gathered by a DataCollector here, while downloadToFile passes a
                // FileTarget and the integer 1 instead of 3.
                val request = Callbacks(
                    url,
                    3,
                    HashMap(),
                    HashMap(),
                    ResponseType.Manual,
                    timeoutMs,
                    null,
                    DataCollector(),
                    callback,
                    null,
                )
                // Set before execute so the request is already available to onSuccess and onError
                // if it completes immediately.
                callback.request = request
                request.execute(Callbacks.DEFAULT_EXECUTOR)
            }
        }

        override suspend fun downloadToFile(url: String, file: File, duration: Duration?): Result<Any?> {
            return suspendCancellableCoroutine { continuation ->
                val callback = ResultCallback<Any?, Result<Any?>>(
                    cancellableContinuation = continuation,
                    onSuccess = { _, data -> Result.success(data) },
                    onError = { _, fail: Failure -> Result.failure(fail) },
                )
                val collector = FileTarget(context, file, cacheDir)
                val timeoutMs = duration?.inWholeMilliseconds
                val request = Callbacks(
                    url,
                    1,
                    HashMap(),
                    HashMap(),
                    ResponseType.Manual,
                    timeoutMs,
                    null,
                    collector,
                    callback,
                    null,
                )
                callback.request = request
                // The lambda builds the log message only when it is needed; the message is just
                // the URL.
                logger.log("DownloadManager") { url }
                request.execute(Callbacks.DEFAULT_EXECUTOR)
            }
        }

    }

    /**
     * Adapts Callbacks.Callback to a continuation. Each outcome is mapped through onSuccess or
     * onError and then resumed as a success, so an error reaches the caller as a returned value,
     * not as a thrown exception.
     */
    class ResultCallback<T, R>(
        val cancellableContinuation: CancellableContinuation<R>,
        val onSuccess: (Callbacks<T>?, T?) -> R,
        val onError: (Callbacks<T>?, Failure) -> R
    ) : Callbacks.Callback<T> {
        var request: Callbacks<T>? = null
        override fun onSuccess(result: T?) {
            // isActive is false once the continuation is cancelled or already resumed; skipping
            // then avoids a second resume, which would throw IllegalStateException.
            if (cancellableContinuation.isActive) {
                val value = onSuccess.invoke(request, result)
                val resumeResult = Result.success(
                    value
                )
                cancellableContinuation.resumeWith(resumeResult)
            }
        }

        override fun onError(fail: Failure) {
            if (cancellableContinuation.isActive) {
                val error = onError.invoke(request, fail)
                // onError has already encoded the error in R, for example as Result.failure(fail)
                // in DefaultDownloader, so the coroutine returns it instead of throwing.
                val resumeResult = Result.success(error)
                cancellableContinuation.resumeWith(resumeResult)
            }
        }
    }

    /**
     * Equality and hashCode use both fields, so the same URL written to two paths gives two
     * distinct keys.
     */
    data class DownloadKey(
        val url: String,
        val outputFilePath: String,
    )

    interface Downloader {
        suspend fun fetch(url: String, duration: Duration?): Result<Any?>
        suspend fun downloadToFile(url: String, file: File, duration: Duration?): Result<Any?>
    }

}
