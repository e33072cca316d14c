package unnamed;

import kotlin.jvm.functions.Function0;

public final class SettingsProviderFactory extends FunctionBase implements Function0 {
    public static final SettingsProviderFactory INSTANCE = new SettingsProviderFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; CrashTrackingHandlerFactory reads it through
        // ServiceLocator.settings.
        return new SettingsProvider();
    }

    public SettingsProviderFactory(int i) {
        super(i);
    }
}
