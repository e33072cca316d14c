/*
 * Function0 that creates a new HostEntry inner object of its receiver, cast to ReceiverHost, on
 * every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InnerClassFactory extends BoundFunctionReference implements Function0 {
    @Override
    public final Object invoke() {
        return ((ReceiverHost)this.receiver).new HostEntry();
    }

    public InnerClassFactory(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
