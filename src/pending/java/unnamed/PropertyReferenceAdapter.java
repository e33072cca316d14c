/*
 * Kotlin property reference with no parameters whose value is read reflectively through its
 * getter. The constructors either leave it unbound with NetworkInfo2.NO_RECEIVER or bind a given
 * receiver.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyReferenceAdapter extends PropertyReference0 {

    /**
     * The container must be a ClassContainer or the cast throws. The flags argument is 1 when the
     * container is not a KClass and 0 when it is.
     */
    public PropertyReferenceAdapter(KDeclarationContainer container, String name, String signature) {
        super(
                /* receiver = */ NetworkInfo2.NO_RECEIVER,
                ((ClassContainer) container).getJavaClass(),
                name,
                signature,
                !(container instanceof KClass) ? 1 : 0
        );
    }

    @Override
    public Object get() {
        // Calls the getter with no arguments, so each get reads the property afresh.
        return getGetter().call();
    }

    public PropertyReferenceAdapter(Class owner, String name, String signature, int flags) {
        super(NetworkInfo2.NO_RECEIVER, owner, name, signature, flags);
    }

    public PropertyReferenceAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
