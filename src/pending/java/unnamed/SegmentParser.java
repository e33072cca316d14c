/*
 * Holds parsing state: a count, a list of Entry records, and a cursor that starts at 0. It also
 * keeps Guava splitters on ':' and '*' that are shared by all instances. Entry pairs a long offset
 * with an int length.
 */
package unnamed;

import com.google.common.base.Splitter;

import java.util.ArrayList;

public final class SegmentParser {
    public static final Splitter colonSplitter = Splitter.on(':');
    public static final Splitter starSplitter = Splitter.on('*');
    /**
     * Starts at 0 by Java default, because the constructor does not set it.
     */
    public int count;
    public final ArrayList entries;
    public int cursor;

    public SegmentParser() {
        ArrayList arrayList = new ArrayList();
        this.entries = arrayList;
        this.cursor = 0;
    }

    public static final class Entry {
        public final long offset;
        public final int length;

        public Entry(long offset, int length) {
            this.offset = offset;
            this.length = length;
        }
    }
}
