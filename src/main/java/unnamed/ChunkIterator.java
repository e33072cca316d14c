/*
 * Declares an iterator over chunks with start and end times in microseconds, plus a shared empty
 * one.
 */
package unnamed;

import java.util.NoSuchElementException;

public interface ChunkIterator {

    /**
     * EMPTY never advances: next returns false and either time getter throws
     * NoSuchElementException.
     */
    public static final ChunkIterator EMPTY =  new ChunkIterator() {
        @Override
        public boolean next() {
            return false;
        }

        @Override
        public long getChunkStartTimeUs() {
            throw new NoSuchElementException();
        }

        @Override
        public long getChunkEndTimeUs() {
            throw new NoSuchElementException();
        }
    };

    long getChunkEndTimeUs();

    long getChunkStartTimeUs();

    boolean next();

}
