/*
 * Immutable pair of a source item and a long offset.
 */
package unnamed;

public final class SourceOffset {
    public final SourceItem source;
    public final long offset;

    public SourceOffset(SourceItem source, long offset) {
        this.source = source;
        this.offset = offset;
    }
}
