/*
 * Builds a new ConfiguredService on every get call from the held context and the current values of
 * the settings and config suppliers.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements ObjectSupplier {
    public final ObjectSupplier configProvider;
    public final ObjectSupplier settingsProvider;
    public final ModuleHolder contextHolder;

    public ServiceFactory(ModuleHolder contextHolder, ObjectSupplier settingsProvider, ObjectSupplier configProvider) {
        this.contextHolder = contextHolder;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

    @Override // unnamed.ObjectSupplier
    public final Object get() {
        // The holder's module must be a ContextModule, and the suppliers must return a
        // SettingsStore and a ConfigStore, or the casts fail.
        Context context = ((ContextModule) this.contextHolder.module).context;
        Object settings = this.settingsProvider.get();
        Object config = this.configProvider.get();
        return new ConfiguredService(context, (SettingsStore) settings, (ConfigStore) config);
    }
}
