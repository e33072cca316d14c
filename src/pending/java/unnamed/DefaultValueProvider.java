/*
 * Supplies DispatcherDefaults.fallbackDispatcher as the default provider result, reading the
 * static field on each call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultValueProvider implements ValueProvider {
    @Override
    @NotNull
    public final ProviderResult getDefaultProvider() {
        return DispatcherDefaults.fallbackDispatcher;
    }
}
