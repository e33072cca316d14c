/*
 * Implements StateAware while holding the ConfigHolder4 passed at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StateHolder3 implements StateAware {
    public final ConfigHolder4 source;

    public StateHolder3(@NotNull ConfigHolder4 source) {
        this.source = source;
    }
}
