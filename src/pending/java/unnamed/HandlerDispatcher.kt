package unnamed

import android.os.Handler
import android.os.Looper

open class HandlerDispatcher(
  val handler: Handler,
) : TaskDispatcher2() {
  constructor(looper: Looper) : this(Handler(looper))

  // Cancels any pending post of the runnable
  @Throws(Throwable::class)
  final override fun dispatch(runnable: Runnable) {
    handler.removeCallbacks(runnable)
  }

  @Throws(Throwable::class)
  final override fun dispatchDelayed(runnable: Runnable, delayMs: Long) {
    // Positive delays are always posted. With no delay, the runnable runs inline on the handler's
    // looper, otherwise it is posted.
    when {
      delayMs > 0L -> handler.postDelayed(runnable, delayMs)
      Looper.myLooper() == handler.looper -> runnable.run()
      else -> handler.post(runnable)
    }
  }
}
