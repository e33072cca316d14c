/*
 * A no-argument function object that returns InstanceFactory.newInstance on each call, with
 * INSTANCE as its shared copy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InitializerHolder extends FunctionBase implements Function0 {

    public static final InitializerHolder INSTANCE = new InitializerHolder(0);

    public InitializerHolder(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return InstanceFactory.newInstance();
    }
}
