/*
 * Schedules delayed tasks onto the shared fallback event loop and wakes that loop's thread when
 * needed. reschedule creates the loop's delayed queue on first use, then locks the task and then
 * the queue. It raises the task's time to the queue's time base and inserts the task into the
 * heap. A disposed task is dropped, and a shut-down loop makes the call throw. If an inserted task
 * becomes the heap head, the thread from getOwnerThread, which subclasses supply, is unparked.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractParkingQueue extends TaskExecutor {

    /**
     * Hands a delayed task over to the fallback event loop and wakes its thread
     * when the task became the earliest one.
     */
    public static void reschedule(long now, @NotNull EventLoopBase.DelayedTask task) {
        FallbackEventLoop loop = FallbackEventLoop.INSTANCE;
        // 0: scheduled, 1: loop is shut down, 2: task already disposed
        int result;
        if (loop.shutdownState == 0) {
            EventLoopBase.DelayedQueue queue = (EventLoopBase.DelayedQueue) loop.delayedQueue;
            if (queue == null) {
                AtomicReferenceFieldUpdater updater = EventLoopBase.DELAYED_QUEUE_UPDATER;
                EventLoopBase.DelayedQueue newQueue = new EventLoopBase.DelayedQueue();
                newQueue.timeNow = now;
                // Retries the CAS until it succeeds or another thread has installed a queue first.
                // The field is then re-read, so all callers share one queue.
                while (!updater.compareAndSet(loop, null, newQueue) && updater.get(loop) == null) {}
                Object current = loop.delayedQueue;
                queue = (EventLoopBase.DelayedQueue) current;
            }
            synchronized (task) {
                if (task.heap == Symbols.DISPOSED_TASK) {
                    result = 2;
                } else {
                    synchronized (queue) {
                        HeapNode[] nodes = queue.nodes;
                        EventLoopBase.DelayedTask firstTask = (EventLoopBase.DelayedTask) (nodes != null ? nodes[0] : null);
                        // check again under the lock whether the loop was shut down
                        if (loop.shutdownState == 0) {
                            // The time base moves to the lesser of now and the head task's time,
                            // but never backwards. Subtraction-based comparisons keep the order
                            // correct across nano-time wrap-around. Example: timeNow 100, now 150
                            // and head at 130 give timeNow 130.
                            if (firstTask == null) {
                                queue.timeNow = now;
                            } else {
                                long firstTime = firstTask.nanoTime;
                                if (firstTime - now >= 0L) {
                                    firstTime = now;
                                }
                                if (firstTime - queue.timeNow > 0L) {
                                    queue.timeNow = firstTime;
                                }
                            }
                            long queueTime = queue.timeNow;
                            // A task due before the time base is raised to it. With timeNow 130, a
                            // task at 120 is stored at 130, so no heap entry lies behind the base.
                            if (task.nanoTime - queueTime < 0L) {
                                task.nanoTime = queueTime;
                            }
                            queue.insert(task);
                            result = 0;
                        } else {
                            result = 1;
                        }
                    }
                }
            }
        } else {
            result = 1;
        }
        // A disposed task (2) is dropped without further action. A shut-down loop (1) cannot
        // accept the task, so the attempt is rejected.
        if (result != 0) {
            if (result == 1) {
                throw new IllegalStateException("Fallback event loop was shut down");
            }
            if (result != 2) {
                Logger2.fail("unexpected result");
                return;
            }
        } else {
            // The loop only needs waking when the new task became the earliest one. The head is
            // read under the queue lock.
            HeapNode head = null;
            SyncHeap heap = (EventLoopBase.DelayedQueue) loop.delayedQueue;
            if (heap != null) {
                synchronized (heap) {
                    HeapNode[] nodes = heap.nodes;
                    if (nodes != null) {
                        head = nodes[0];
                    }
                }
                head = (EventLoopBase.DelayedTask) head;
            }
            if (head == task) {
                Thread thread = loop.getOwnerThread();
                // A thread scheduling onto its own loop is already running, so it is not unparked.
                if (Thread.currentThread() != thread) {
                    LockSupport.unpark(thread);
                }
            }
        }
    }

    @NotNull
    public abstract Thread getOwnerThread();
}
