/*
 * Pairs a source offset with a list of items.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class OwnedItems {

    public final SourceOffset offset;

    public final ArrayList items;

    public OwnedItems(@NotNull SourceOffset sourceOffset, @NotNull ArrayList arrayList) {
        // getClass() rejects a null offset with NullPointerException; the list gets no such check.
        sourceOffset.getClass();
        this.offset = sourceOffset;
        this.items = arrayList;
    }
}
