package unnamed

abstract class TaskExecutor : BaseDispatcher() {
  var taskQueue: RingBuffer<QueuedTask<*>>? = null
  var shutdownRequested = false

  var refCount: Long = 0

  open fun shutdown() {}

  /**
   * Returns 0 when a task just ran, otherwise Long.MAX_VALUE, meaning no timeout.
   */
  open fun pollTimeout(): Long = (if (runNextTask()) 0L else 9223372036854775807L)

  /**
   * Capacity stays a power of two from 16, since indices wrap by masking with size - 1.
   */
  fun enqueue(task: QueuedTask<*>) {
    var queue = taskQueue
    if (queue == null) {
      queue = RingBuffer()
      queue.elements = arrayOfNulls(16)
      taskQueue = queue
    }
    val elements = queue.elements
    val tail = queue.tail
    elements[tail] = task
    // Example: tail 15 in a 16-slot array gives 16 and 15 = 0.
    queue.tail = (tail + 1) and (elements.size - 1)
    val head = queue.head
    // Growing as soon as tail meets head keeps head == tail meaning empty.
    if (queue.tail == head) {
      // Full: double the capacity and lay the ring out again from index 0
      val size = elements.size
      val newElements = arrayOfNulls<Any?>(size shl 1)
      // Moves head..end to the front, then 0..head after it, keeping FIFO order.
      elements.copyInto(newElements, startIndex = head)
      elements.copyInto(newElements, elements.size - head, endIndex = head)
      queue.elements = newElements
      queue.head = 0
      queue.tail = size
    }
  }

  fun release(hasReference: Boolean) {
    // Reference holds count in units of 2^32 (4294967296), plain holds in units of 1.
    refCount = refCount - (if (hasReference) 4294967296L else 1L)

    if (refCount <= 0L) {
      @Suppress("UNUSED_VARIABLE")
      val debugEnabled = DebugFlags.enabled

      if (shutdownRequested) {
        shutdown()
      }
    }
  }

  fun acquire(hasReference: Boolean) {
    refCount = refCount + (if (hasReference) 4294967296L else 1L)

    if (!hasReference) {
      // A plain acquire marks the executor to shut down once the count reaches zero.
      shutdownRequested = true
    }
  }

  fun runNextTask(): Boolean {
    val queue = taskQueue ?: return false
    var task: QueuedTask<*>? = null
    val head = queue.head
    // Takes the oldest queued task, if any
    if (head != queue.tail) {
      val elements = queue.elements
      val element = elements[head]
      // Clearing the slot drops the array's reference to the taken task.
      elements[head] = null
      queue.head = (head + 1) and (elements.size - 1)
      task = element as QueuedTask<*>
    }

    if (task != null) {
      task.run()
      return true
    }

    return false
  }

  companion object {
    const val DEFAULT_PRIORITY = 0
  }
}
