/*
 * Property reference whose get and set forward to calls on its getter and setter. The constructors
 * only choose the bound receiver, owner class, name, signature and flags passed to
 * AbstractMutableProperty1.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

/** Uses reflection to implement {@link KMutableProperty1}. */
@SuppressWarnings("rawtypes")
public class ReflectiveMutableProperty extends AbstractMutableProperty1 {
    public ReflectiveMutableProperty(KDeclarationContainer container, String name, String signature) {
        // The container must implement JvmClassHolder to supply the owner class, or the cast
        // throws. The flags value is 0 when the container is a KClass and 1 otherwise.
        super(NetworkInfo2.NO_RECEIVER, ((JvmClassHolder) container).getJavaClass(), name, signature, !(container instanceof KClass) ? 1 : 0);
    }

    @Override
    public Object get(Object obj) {
        // The receiver is passed straight to the getter call, which produces the value.
        return getGetter().call(obj);
    }

    @Override
    public void set(Object obj, Object obj2) {
        // The receiver and the new value go to the setter call in that order.
        getSetter().call(obj, obj2);
    }

    public ReflectiveMutableProperty(Object obj, Class owner, String name, String input, int flags) {
        super(obj, owner, name, input, flags);
    }

    public ReflectiveMutableProperty(Class owner, String name, String input, int flags) {
        // Uses NetworkInfo2.NO_RECEIVER as the bound receiver, as the container constructor does.
        super(NetworkInfo2.NO_RECEIVER, owner, name, input, flags);
    }
}
