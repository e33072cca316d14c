/*
 * Circular buffer of longs in which head marks the oldest element and size counts the stored
 * elements. Removal from the front advances head with a bit mask, so mask must equal
 * elements.length - 1 for a power-of-two length.
 */
package unnamed;

public final class LongRingBuffer {

    public long[] elements;
    public int head;
    public int mask;
    public int size;

    public final long removeFirst() {
        if (this.size != 0) {
            long[] jArr = this.elements;
            int i10 = this.head;
            long j10 = jArr[i10];
            // The mask wraps the index; for example head 7 with mask 7 becomes (7+1)&7 = 0.
            this.head = (i10 + 1) & this.mask;
            this.size--;
            return j10;
        }
        // An empty buffer goes to throwNoSuchElement, and the 0L below is reached only if that
        // call returns.
        UtilityHelpers.throwNoSuchElement();
        return 0L;
    }
}
