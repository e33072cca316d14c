package unnamed;

import kotlin.jvm.functions.Function0;

public final class SettingsStoreFactory extends FunctionBase implements Function0 {
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory(0);

    @Override
    public final Object invoke() {
        // Stored in ServiceLocator.cache; built with 0 and no other dependencies.
        return new SettingsStore(0);
    }

    public SettingsStoreFactory(int i) {
        super(i);
    }
}
