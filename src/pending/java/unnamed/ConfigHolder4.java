/*
 * Immutable pair of a ConfigSource, marked not null, and an enabled flag, set once in the
 * constructor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder4 {

    public final ConfigSource settings;
    public final boolean enabled;

    public ConfigHolder4(@NotNull ConfigSource settings, boolean enabled) {
        this.settings = settings;
        this.enabled = enabled;
    }
}
