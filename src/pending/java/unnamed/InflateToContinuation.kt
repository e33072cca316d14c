package unnamed

/**
 * Suspended state of ZipInflater.inflateTo. count is kept across suspension points.
 */
class InflateToContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  var result: Any? = null
  var label: Int = 0
  var count: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit marks this continuation as being resumed
    this.label = this.label or Int.MIN_VALUE
    return ZipInflater.inflateTo(null, null, null, null, this)
  }
}
