/*
 * Log storage that acts as both LogWriter and LogReader over a single CircularQueue, with a
 * ReentrantLock beside it. The queue's element array is replaced right after the queue is created.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.locks.ReentrantLock;

import unnamed.CircularQueue;

public final class RingBuffer implements LogWriter, LogReader {
    public final CircularQueue buffer;
    public final ReentrantLock lock = new ReentrantLock();

    public RingBuffer() {
        CircularQueue queue = new CircularQueue<>(0);
        // Preallocated storage for 2160 entries
        queue.elements = new Object[2160];
        buffer = queue;
    }
}
