/*
 * Holds one ConfigSource2 reference in a final field marked not-null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder2 {
    @NotNull
    public final ConfigSource2 config;

    public ConfigHolder2(@NotNull ConfigSource2 config) {
        this.config = config;
    }
}
