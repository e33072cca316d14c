package unnamed;

import kotlin.jvm.functions.Function0;

public final class PreferencesStoreFactory extends FunctionBase implements Function0 {
    public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; stored in ServiceLocator.prefs and passed to EventDispatcher.
        return new PreferencesStore();
    }

    public PreferencesStoreFactory(int i) {
        super(i);
    }
}
