/*
 * Mutable property reference whose get and set go through calls on the reflected getter and
 * setter. The three constructors differ in how the owner class, receiver and flags are supplied.
 * The container form derives the owner from the container and leaves the reference unbound.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class MutablePropertyRefImpl extends MutablePropertyRef {
    public MutablePropertyRefImpl(KDeclarationContainer container, String name, String signature) {
        // Flags are 1 when the container is not a KClass, and 0 when it is.
        super(
                CallableRef.NO_RECEIVER,
                ((ClassContainer) container).getJavaClass(),
                name,
                signature,
                !(container instanceof KClass) ? 1 : 0
        );
    }

    public MutablePropertyRefImpl(Class<?> owner, String name, String signature, int flags) {
        super(CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    public MutablePropertyRefImpl(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        return getGetter().call();
    }

    @Override
    public void set(Object any) {
        getSetter().call(any);
    }
}
