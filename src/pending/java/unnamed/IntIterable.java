package unnamed;

import java.util.Iterator;

/**
 * Iteration needs the runtime object to be a BitSetValue. Any other subclass throws
 * ClassCastException when iterator() is called.
 */
public abstract class IntIterable implements Iterable<Integer> {
    @Override
    public final Iterator<Integer> iterator() {
        return new Iterator() {
            public final BitSetIterator delegate;

            {
                BitSetValue bitSet = (BitSetValue) IntIterable.this;
                this.delegate = new BitSetIterator(bitSet);
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override // java.util.Iterator
            public final Object next() {
                return this.delegate.next();
            }
        };
    }
}
