/*
 * A ConfigEntry created with fixed false and 1 arguments that keeps a second list, items2,
 * alongside the items passed to the superclass.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ResultWithItems extends ConfigEntry {

    @NotNull
    public final List<ResourceEntry> items2;

    public ResultWithItems(String name, List items2, List items) {
        super(name, false, 1, items);
        this.items2 = items2;
    }
}
