package unnamed

/**
 * Passes the request's media files to the [MediaFileCacheManager], failing when none is available.
 */
internal suspend fun SuspendCallable.suspend(request: MediaRequest): Result<Any?> {
    // An unset manager yields a failed Result instead of throwing.
    val manager = cacheManager.value
        ?: return Result.failure(IllegalStateException("`MediaFileCacheManager` not found, check initialization"))
    return manager.cacheFiles(request.mediaFiles)
}
