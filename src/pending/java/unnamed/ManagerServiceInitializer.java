/*
 * Zero-argument factory behind ManagerConfigHolder.managerService that forces the lazily built
 * managerConfig client and wraps it in a ProviderHolder.
 */
package unnamed;

import app.callbacks.HttpClient;

import kotlin.jvm.functions.Function0;

public final class ManagerServiceInitializer extends FunctionBase implements Function0 {
    public static final ManagerServiceInitializer INSTANCE = new ManagerServiceInitializer(0);

    public ManagerServiceInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        Object value = ManagerConfigHolder.managerConfig.getValue();
        // The cast holds because the managerConfig initializer returns an HttpClient.
        return new ProviderHolder((HttpClient) value);
    }
}
