/*
 * Holds a ConfigModel as the delegate of a ConfigSource, with no behaviour of its own.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ModelWrapper implements ConfigSource {
    public final ConfigModel delegate;

    public ModelWrapper(@NotNull ConfigModel model) {
        this.delegate = model;
    }
}
