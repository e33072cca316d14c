/*
 * Looks up the value for the range an int key falls in; entries maps each range's start key to its
 * value, and count keeps the last index found so nearby lookups take few steps.
 */
package unnamed;

import android.util.SparseArray;

public final class RangeValueLookup<V> {
    public int count;
    public final SparseArray<V> entries;
    public final EntryCallback callback;

    public RangeValueLookup(EntryCallback callback) {
        this.entries = new SparseArray<>();
        this.callback = callback;
        this.count = -1;
    }

    public final V valueFor(int i) {
        int index = this.count;
        if (index == -1) {
            index = 0;
        }
        this.count = index;
        // Move the remembered position back or forward to the range containing the key.
        while (this.count > 0 && i < this.entries.keyAt(this.count)) {
            this.count--;
        }
        while (this.count < this.entries.size() - 1 && i >= this.entries.keyAt(this.count + 1)) {
            this.count++;
        }
        // Ends on the last entry whose key is at most i, or entry 0 when i is below every key:
        // keys 0, 10, 20 with i = 15 give index 1.
        return this.entries.valueAt(this.count);
    }
}
