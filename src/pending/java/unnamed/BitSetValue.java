/*
 * Wraps a BitSet as an IntIterable with value semantics. Equality and hash follow the wrapped
 * bits, and clone copies them so the copy shares no bits with the source.
 */
package unnamed;

import java.util.BitSet;

public final class BitSetValue extends IntIterable {
    public static final BitSetValue EMPTY = new BitSetValue(new BitSet());
    public final BitSet bits;

    public BitSetValue(BitSet bitSet) {
        this.bits = bitSet;
    }

    @Override // unnamed.IntIterable
    public final Object clone() throws CloneNotSupportedException {
        // Clones the BitSet as well, so changes to the copy's bits never reach this instance.
        return new BitSetValue((BitSet) this.bits.clone());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BitSetValue.class != obj.getClass()) {
            return false;
        }
        BitSet bitSet = ((BitSetValue) obj).bits;
        BitSet bitSet2 = this.bits;
        // Two wrappers holding null sets count as equal; otherwise BitSet equality compares the
        // set bits.
        return bitSet2 == null ? bitSet == null : bitSet2.equals(bitSet);
    }

    public final int hashCode() {
        BitSet bitSet = this.bits;
        // Kept consistent with equals: equal bit sets give equal hashes, and a null set gives 31.
        return 31 + (bitSet == null ? 0 : bitSet.hashCode());
    }

    public final String toString() {
        return this.bits.toString();
    }
}
