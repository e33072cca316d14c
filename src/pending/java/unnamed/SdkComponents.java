/*
 * A config provider backed by in-memory parts: getSettings and getStorage return the same
 * instances created with this object, and getKey always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SdkComponents
implements ConfigProvider4 {
    public final LoggerRegistry stateHolder = new LoggerRegistry();
    public final SimpleStringMap registry;

    public SdkComponents() {
        new ConcurrentHashMap<>();
        this.registry = new SimpleStringMap();
    }

    @Override
    public final SettingsSource getSettings() {
        return this.stateHolder;
    }

    @Override
    public final MutableStringMap getStorage() {
        return this.registry;
    }

    @Override
    public final String getKey() {
        // Callers must not ask this provider for a key.
        throw new UnsupportedOperationException();
    }
}
