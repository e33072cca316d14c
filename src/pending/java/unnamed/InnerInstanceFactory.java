/*
 * Function reference whose receiver must be a DispatchHost. Every invoke returns a new
 * DispatchRunnable22 inner instance bound to that receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InnerInstanceFactory extends FunctionReference implements Function0 {
    @Override
    public final Object invoke() {
        return ((DispatchHost) this.receiver).new DispatchRunnable22();
    }

    public InnerInstanceFactory(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
