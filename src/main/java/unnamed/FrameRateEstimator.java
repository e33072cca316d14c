/*
 * Keeps statistics over a stream of frame timestamps. Window2 takes the gap between the first two
 * timestamps as its reference, then tests every later gap against it within 1,000,000 timestamp
 * units, recording misses in a ring of 15 slots.
 */
package unnamed;

import java.util.Arrays;

public final class FrameRateEstimator {
    public int droppedCount;
    public Window2 windowA;
    public Window2 windowB;
    public boolean warmedUp = false;
    public long totalFrames = 0;

    public static final class Window2 {
        /**
         * Ring indexed by count % 15; jitterCount always equals the number of true slots, since
         * each flip changes it by exactly one.
         */
        public final boolean[] jitterFlags = new boolean[15];
        public int jitterCount;
        public long lastTime;
        public long count;
        public long referenceTime;
        public long firstTime;
        public long sumDeltas;
        public long validCount;

        public final boolean isSteady() {
            return this.count > 15 && this.jitterCount == 0;
        }
        
        public final void addTimestamp(long timestamp) {
            long count = this.count;
            if (count == 0) {
                this.firstTime = timestamp;
            } else if (count == 1) {
                // The reference is fixed here and never updated: timestamps 0 and 16,666,667 make
                // 16,666,667 the gap that all later gaps are judged against.
                this.referenceTime = timestamp - this.firstTime;
                this.sumDeltas = this.referenceTime;
                this.validCount = 1L;
            } else {
                long delta = timestamp - this.lastTime;
                int i = (int) (count % 15);
                boolean[] flags = this.jitterFlags;
                long expectedDeltaNs = this.referenceTime;

                // With that reference, a gap of 17,500,000 is off by 833,333, so it is accepted
                // and clears its slot; 20,000,000 is off by 3,333,333 and marks the slot. A marked
                // slot clears only when a later in-tolerance gap lands on the same index.
                if (Math.abs(delta - expectedDeltaNs) <= 1000000L) {
                    this.validCount++;
                    this.sumDeltas += delta;
                    if (flags[i]) {
                        flags[i] = false;
                        this.jitterCount--;
                    }
                } else if (!flags[i]) {
                    flags[i] = true;
                    this.jitterCount++;
                }
            }
            this.count++;
            this.lastTime = timestamp;
        }

        /**
         * firstTime, lastTime and referenceTime are left alone; with count at 0, the next two
         * timestamps overwrite them.
         */
        public final void reset() {
            this.count = 0L;
            this.validCount = 0L;
            this.sumDeltas = 0L;
            this.jitterCount = 0;
            Arrays.fill(this.jitterFlags, false);
        }
    }
}
