/*
 * Holds recyclable Allocation entries against a target size, and trims stored entries when
 * setTargetSize lowers that target. Both methods are synchronized on the pool.
 */
package unnamed;

import java.util.Arrays;

public final class RecycledArrayPool {
    public final boolean enabled = true;
    public final int maxSize = 65536;
    public int targetSize;
    public int reservedSize;
    public int size;
    public Allocation[] pool;

    public RecycledArrayPool() {
        this.size = 0;
        this.pool = new Allocation[100];
    }

    public final synchronized void setTargetSize(int targetSize) {
        boolean shrinking = targetSize < this.targetSize;
        this.targetSize = targetSize;
        if (shrinking) {
            trimPool();
        }
    }

    public final synchronized void trimPool() {
        // Keeps ceil(targetSize / 65536) minus reservedSize entries, floored at 0. For example,
        // targetSize 200000 with reservedSize 1 gives 4 - 1 = 3, so slots from index 3 are nulled
        // and size becomes 3.
        int targetCount = Math.max(0, NumberUtils.ceilDivide(this.targetSize, this.maxSize) - this.reservedSize);
        int currentSize = this.size;
        if (targetCount >= currentSize) {
            return;
        }
        Arrays.fill(this.pool, targetCount, currentSize, (Object) null);
        this.size = targetCount;
    }
}
