/*
 * Builds an EventDispatcher from dependencies held in ServiceLocator and exposes it as a
 * Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EventDispatcherFactory extends FunctionBase implements Function0 {
    /**
     * Arity 0 matches invoke's empty parameter list.
     */
    public static final EventDispatcherFactory INSTANCE = new EventDispatcherFactory(0);

    /**
     * Each call builds a new dispatcher. The repository comes from a getter, and the other seven
     * come from getValue and are cast to the constructor's parameter types, so a mismatched
     * registration throws ClassCastException here.
     */
    @Override
    public final Object invoke() {
        // Builds the EventDispatcher stored in ServiceLocator.dispatcher. Argument order must
        // match its constructor, with RequestMapper first and DefaultOptions last.
        return new EventDispatcher(
                ServiceLocator.getRepository(),
                (ViewLinker) ServiceLocator.linker.getValue(),
                (DataCleaner) ServiceLocator.cleaner.getValue(),
                (PreferencesStore) ServiceLocator.prefs.getValue(),
                (SensitivityMaskManager) ServiceLocator.stateStore.getValue(),
                (ViewBoundsHelper) ServiceLocator.session.getValue(),
                (HexColorFormatter) ServiceLocator.exporter.getValue(),
                (DefaultOptions) ServiceLocator.defaultOptions.getValue());
    }

    public EventDispatcherFactory(int i) {
        super(i);
    }
}
