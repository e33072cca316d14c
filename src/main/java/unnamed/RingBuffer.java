/*
 * Plain holder of an element array, head index and element count.
 */
package unnamed;

public final class RingBuffer<T> {

    public Object[] elements;
    public int head;
    public int size;
}
