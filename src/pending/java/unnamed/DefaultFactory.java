/*
 * Function of arity zero whose invoke builds a new DefaultComponent on each call; DEFAULT is a
 * shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultFactory extends FunctionBase implements Function0 {
    public static final DefaultFactory DEFAULT = new DefaultFactory(0);

    public DefaultFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new DefaultComponent();
    }
}
