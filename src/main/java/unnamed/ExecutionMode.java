/*
 * Two execution modes, each carrying the lowercase string key that getKey returns for the Keyed
 * interface.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum ExecutionMode implements Keyed {
    Parallel("parallel"),
    Sequence("sequence");

    public final String key;

    private ExecutionMode(String key) {
        this.key = key;
    }

    @Override
    public final @NotNull String getKey() {
        return key;
    }
}
