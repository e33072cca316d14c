/*
 * A growable list of primitive longs, backed by an array plus a size count, with a default
 * capacity of 32. get checks the index against size, add doubles the capacity when the array is
 * full, and addAll grows to the larger of double the capacity or the size it needs.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
  public long[] elements;
  public int size;

  public LongList() {
    this(32);
  }

  public LongList(int initialCapacity) {
    this.elements = new long[initialCapacity];
  }

  public final long get(int index) {
    // Indexes between size and capacity are rejected as well, and after JsonHelper.fail returns,
    // the method gives 0.
    if (index < 0 || index >= this.size) {
      JsonHelper.fail(size, MultiAdapter2.appendTriple(index, "Invalid index ", ", size is "));
      return 0L;
    }
    return this.elements[index];
  }

  public final void add(long value) {
    int oldSize = this.size;
    long[] result = this.elements;

    if (oldSize == result.length) {
      this.elements = Arrays.copyOf(result, oldSize * 2);
    }

    this.elements[this.size++] = value;
  }

  public final void addAll(long[] values) {
    int oldSize = this.size;
    int newSize = oldSize + values.length;

    long[] result = this.elements;
    if (newSize > result.length) {
      // For example, with capacity 32 and size 30, adding 10 needs 40, so max(64, 40) gives 64;
      // adding 50 needs 80, which wins over 64.
      this.elements = Arrays.copyOf(result, Math.max(result.length * 2, newSize));
    }

    System.arraycopy(values, 0, this.elements, oldSize, values.length);
    this.size = newSize;
  }
}
