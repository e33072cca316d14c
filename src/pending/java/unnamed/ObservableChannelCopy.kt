package unnamed

/**
 * Copies all bytes from [CloseableBrowserPopup] into this scope's channel, calling
 * [TransformListenerSafe] after every chunk written, and then closes this scope's
 * channel with the failure of [CloseableBrowserPopup], if any.
 *
 * The read buffer is borrowed from [BufferPool.byteArrayPool] and always returned to it.
 */
suspend fun ScopedContext.ObservableChannelCopy(
  CloseableBrowserPopup: ReadableStream,
  TransformListenerSafe: ProgressCallback,
  contentLength: Long?,
) {
  val localExecutor = BufferPool.byteArrayPool
  val userReference = localExecutor.borrow()
  try {
    var copiedByteCount = 0L
    while (!CloseableBrowserPopup.isExhausted()) {
      val read = readAvailable(
        CloseableBrowserPopup, userReference,
        userReference.size,
      )
      // A read that returns zero or less writes nothing and does not notify progress.
      if (read > 0) {
        recordExpressionGetterDecoratorSourceResponse.writeBuffer().write(
          userReference,
          0, read
        )
        // Flushed after each chunk, so readers see the bytes before the progress callback fires.
        flush(recordExpressionGetterDecoratorSourceResponse)
        copiedByteCount += read
        TransformListenerSafe.notifyProgress()
      }
    }
    val failure = CloseableBrowserPopup.getFailure()
    // Closed on both success and failure; the source's failure, if any, is passed on to the
    // channel.
    closeChannel(
      recordExpressionGetterDecoratorSourceResponse,
      failure,
    )

    // If the channel is empty and we succeeded in reading it, just emit an empty event.
    if (failure == null && copiedByteCount == 0L) {
      TransformListenerSafe.notifyProgress()
    }
  } finally {
    // In finally, so the buffer goes back to the pool even if a read or write throws.
    localExecutor.recycle(userReference)
  }
}
