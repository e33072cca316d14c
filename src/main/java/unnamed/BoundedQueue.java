package unnamed;

import java.util.LinkedList;

/**
 * Capacity is fixed at four, only add enforces it, and add always returns true.
 */
public final class BoundedQueue<E> extends LinkedList<E> {
    public final int capacity = 4;

    @Override
    public final boolean add(E element) {
        super.add(element);
        // Drops the oldest element once the capacity is exceeded
        if (super.size() > this.capacity) {
            remove();
            return true;
        }
        return true;
    }
}
