/*
 * Pairs a timestamp with an immutable list of entries; the nested NamedRange holds a name with a
 * start and an end value.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TimedRecords {

    public static final class NamedRange {

        public final String name;
        /**
         * Start and end are stored as given, and nothing here checks their order.
         */
        public final long start;
        public final long end;

        public NamedRange(String name, long start, long end) {
            this.name = name;
            this.start = start;
            this.end = end;
        }
    }

    public final ImmutableList entries;
    public final long timestamp;

    public TimedRecords(long timestamp, ImmutableList entries) {
        this.timestamp = timestamp;
        this.entries = entries;
    }
}
