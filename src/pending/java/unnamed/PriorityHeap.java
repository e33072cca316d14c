/*
 * A binary min-heap stored in an array, where each element is told its current slot through
 * onStatusChanged whenever it moves. add appends a task, grows the array when it is full and sifts
 * the task up. removeAt removes the element at any index by moving the last element into the gap,
 * then sifting that element up or down. swap reports both new slots, which keeps each moved
 * element's index in step with the array.
 */
package unnamed;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class PriorityHeap<T extends StateListener & Comparable<? super T>> {

    /**
     * Null until the first add; slots at or beyond size hold null.
     */
    public T[] items;
    /**
     * Count of live elements; the heap occupies indices 0 to size-1.
     */
    public volatile int size = 0;

    @NotNull
    public final T removeAt(int i) {
        boolean z = DebugFlags.assertionsEnabled;
        T[] tArr = this.items;
        tArr.getClass();
        // Decrementing first means size now indexes the last element, which is the one moved into
        // the gap.
        this.size--;
        sift:
        if (i < this.size) {
            // Example: removing index 1 from five elements swaps slots 1 and 4, then compares the
            // moved element with its parent at (1-1)/2 = 0.
            swap(i, this.size);
            int i2 = (i - 1) / 2;
            // If the moved element is smaller than its parent it only needs to rise; otherwise the
            // loop below lets it sink.
            if (i > 0) {
                T t = tArr[i];
                t.getClass();
                T parent = tArr[i2];
                parent.getClass();
                if (((Comparable) t).compareTo(parent) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                    break sift;
                }
            }
            while (true) {
                int i3 = (i * 2) + 1;
                if (i3 >= this.size) {
                    break;
                }
                T[] tArr2 = this.items;
                tArr2.getClass();
                int i4 = (i * 2) + 2;
                // Picks the smaller of the two children; when there is only a left child, that
                // child is used.
                if (i4 < this.size) {
                    T t2 = tArr2[i4];
                    t2.getClass();
                    Comparable comparable = (Comparable) t2;
                    T t3 = tArr2[i3];
                    t3.getClass();
                    if (comparable.compareTo(t3) < 0) {
                        i3 = i4;
                    }
                }
                T t4 = tArr2[i];
                t4.getClass();
                Comparable comparable2 = (Comparable) t4;
                T t5 = tArr2[i3];
                t5.getClass();
                // Stops once the element is no larger than its smaller child, which restores heap
                // order below it.
                if (comparable2.compareTo(t5) <= 0) {
                    break;
                }
                swap(i, i3);
                i = i3;
            }
        }
        // On both paths the removed element now sits in the old last slot; when i was already that
        // slot, no reordering took place.
        T t6 = tArr[this.size];
        t6.getClass();
        // The removed element's result is cleared and its index is set to -1, marking it as no
        // longer in the heap.
        t6.onResult(null);
        t6.onStatusChanged(-1);
        tArr[this.size] = null;
        return t6;
    }

    public final void swap(int i, int i2) {
        T[] tArr = this.items;
        tArr.getClass();
        T t = tArr[i2];
        t.getClass();
        T t2 = tArr[i];
        t2.getClass();
        tArr[i] = t;
        tArr[i2] = t2;
        // Both elements learn their new slots right after the exchange.
        t.onStatusChanged(i);
        t2.onStatusChanged(i2);
    }

    public final void add(@NotNull TaskLoop.TimedTask task) {
        boolean z = DebugFlags.assertionsEnabled;
        // Binds the task to this heap; the cast requires this instance to be a TimedTaskQueue.
        task.attachQueue((TaskLoop.TimedTaskQueue) this);
        StateListener[] tArr2 = this.items;
        if (tArr2 == null) {
            // The first add allocates four slots; after that, a full array doubles in size, for
            // example from 4 to 8.
            tArr2 = new StateListener[4];
            this.items = (T[]) tArr2;
        } else if (this.size >= tArr2.length) {
            tArr2 = Arrays.copyOf(tArr2, this.size * 2);
            this.items = (T[]) tArr2;
        }
        int i2 = this.size;
        this.size = i2 + 1;
        tArr2[i2] = task;
        task.index = i2;
        siftUp(i2);
    }

    public final void siftUp(int i) {
        while (i > 0) {
            T[] tArr = this.items;
            tArr.getClass();
            int i2 = (i - 1) / 2;
            T t = tArr[i2];
            t.getClass();
            Comparable comparable = (Comparable) t;
            T t2 = tArr[i];
            t2.getClass();
            // Stops when the parent is no larger, so an element equal to its parent is not
            // swapped.
            if (comparable.compareTo(t2) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }
}
