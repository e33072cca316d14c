/*
 * Pairs a ReentrantLock with an ItemQueue so one instance serves as both QueueReader and
 * QueueWriter.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.locks.ReentrantLock;

import unnamed.ItemQueue;

public final class LockedHolder implements QueueReader, QueueWriter {
    public final ReentrantLock lock = new ReentrantLock();
    public final ItemQueue items = new ItemQueue<>(0);
}
