/*
 * Supplies the service locator's coordinator on demand as a zero-argument Kotlin function; DEFAULT
 * is one shared instance created with arity 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier extends FunctionBase implements Function0 {
    public static final DefaultSupplier DEFAULT = new DefaultSupplier(0);
    public DefaultSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.getCoordinator();
    }
}
