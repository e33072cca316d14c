/*
 * Shared zero-argument function whose invoke returns whatever InstanceProvider.provide yields;
 * INSTANCE is built with arity 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InstanceFactory extends FunctionBase implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory(0);

    @Override
    public final Object invoke() {
        return InstanceProvider.provide();
    }

    public InstanceFactory(int arity) {
        super(arity);
    }
}
