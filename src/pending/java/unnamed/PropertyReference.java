/*
 * Property reference whose get reads a value by calling the getter from getGetter with the given
 * receiver. The constructors pass NO_RECEIVER to PropertyRefAdapter unless a receiver is supplied.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyReference extends PropertyRefAdapter {
    public PropertyReference(KDeclarationContainer kDeclarationContainer, String str, String str2) {
        // The container must be a JvmClassHolder, or the cast fails. The last flag is 1 when the
        // container is not a KClass and 0 when it is.
        super(
                NetworkInfo2.NO_RECEIVER,
                ((JvmClassHolder) kDeclarationContainer).getJavaClass(),
                str,
                str2,
                !(kDeclarationContainer instanceof KClass) ? 1 : 0);
    }

    @Override
    public Object get(Object obj) {
        return getGetter().call(obj);
    }

    public PropertyReference(Class cls, String str, String str2, int i) {
        super(NetworkInfo2.NO_RECEIVER, cls, str, str2, i);
    }

    public PropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
