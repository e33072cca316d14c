/*
 * Holds copies of incoming samples in a time-ordered priority queue and hands them to the sink
 * earliest first once more than sizeLimit distinct entries are held. Buffers and entry objects go
 * back to their own pools after emission and are reused by later calls. A limit of 0 passes every
 * sample straight through, and the default of -1 never emits from queueSample, leaving flushing to
 * explicit trimTo calls.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;

/**
 * Reorders sample buffers by time before passing them to a {@link SampleConsumer}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SampleQueue {

    /** A sink for sample data. */
    public interface SampleConsumer {
        /**
         * Called when a sample is passed on by the queue.
         *
         * @param timeUs The time of the sample.
         * @param buffer The buffer containing the sample data.
         */
        void accept(long timeUs, ByteReader buffer);
    }

    /**
     * One time stamp plus every buffer queued for it; ordered by time only, so entries with equal
     * times have no fixed order.
     */
    public static final class PendingSample implements Comparable<PendingSample> {
        public final ArrayList<ByteReader> buffers = new ArrayList<>();
        // Time not set yet.
        public long timeUs = -9223372036854775807L;

        @Override
        public int compareTo(PendingSample other) {
            return Long.compare(timeUs, other.timeUs);
        }
    }
    public int sizeLimit;
    public final SampleConsumer sink;
    /**
     * Pool of reusable buffer copies, refilled by trimTo.
     */
    public final ArrayDeque<ByteReader> queue;
    /**
     * Pool of emptied entries awaiting reuse.
     */
    public final ArrayDeque<PendingSample> pool;
    public final PriorityQueue<PendingSample> pending;
    /**
     * The entry added most recently; further samples with its exact time join it instead of
     * creating a new entry.
     */
    @Nullable public PendingSample activeSample;

    public SampleQueue(SampleConsumer sink) {
        this.sink = sink;
        queue = new ArrayDeque<>();
        pool = new ArrayDeque<>();
        pending = new PriorityQueue<>();
        // -1 means no limit.
        sizeLimit = -1;
    }

    public final void queueSample(long timeUs, ByteReader buffer) {
        int limit = sizeLimit;
        if (limit == 0) {
            sink.accept(timeUs, buffer);
            return;
        }

        PriorityQueue<PendingSample> pending = this.pending;
        // When full, a sample earlier than every held entry cannot be reordered behind anything,
        // so it is sent at once. Example: limit 2 holding 100 and 200: time 50 goes straight out,
        // while 150 is queued and trimTo then emits 100.
        if ((sizeLimit != -1 && pending.size() >= sizeLimit)) {
            PendingSample oldestSample = pending.peek();
            int tag = StaticInitHelper.marker;
            if (timeUs < oldestSample.timeUs) {
                sink.accept(timeUs, buffer);
                return;
            }
        }
        ArrayDeque<ByteReader> queue = this.queue;
        // The bytes are copied so the queue keeps its own data; the copy's length is read from
        // bufferCopy after reset with the source's unread byte count.
        ByteReader bufferCopy =
                queue.isEmpty() ? new ByteReader() : queue.pop();
        bufferCopy.reset(buffer.bytesLeft());
        System.arraycopy(buffer.data, buffer.position, bufferCopy.data, 0, bufferCopy.bytesLeft());

        @Nullable PendingSample activeSample = this.activeSample;
        // Only the active entry is merged into; a repeat of an older held time creates a second
        // entry.
        if (activeSample != null && timeUs == activeSample.timeUs) {
            activeSample.buffers.add(bufferCopy);
            return;
        }
        ArrayDeque<PendingSample> pool = this.pool;
        PendingSample newSample = pool.isEmpty() ? new PendingSample() : pool.pop();
        ArrayList<ByteReader> buffers = newSample.buffers;
        // The unset marker cannot be used as a real time.
        Preconditions2.checkArgument(timeUs != -9223372036854775807L);
        // Pooled entries must be empty, which trimTo ensures by clearing before pooling.
        Preconditions2.checkState(buffers.isEmpty());
        newSample.timeUs = timeUs;
        newSample.buffers.add(bufferCopy);
        pending.add(newSample);
        this.activeSample = newSample;
        if (sizeLimit != -1) {
            trimTo(sizeLimit);
        }
    }

    /**
     * Emits earliest entries until at most sampleCount remain, each entry's buffers in arrival
     * order; trimTo(0) flushes everything.
     */
    public final void trimTo(int sampleCount) {
        while (pending.size() > sampleCount) {
            PendingSample sample = pending.poll();
            int tag = StaticInitHelper.marker;
            for (int i = 0; i < sample.buffers.size(); i++) {
                sink.accept(sample.timeUs, sample.buffers.get(i));
                // The buffer is recycled right after the sink returns, so a sink that keeps it
                // will see its bytes overwritten by a later sample.
                queue.push(sample.buffers.get(i));
            }
            sample.buffers.clear();
            // Clears the active entry when its time is emitted, so a later sample with that time
            // starts a fresh entry.
            if (activeSample != null && activeSample.timeUs == sample.timeUs) {
                activeSample = null;
            }
            pool.push(sample);
        }
    }
}
