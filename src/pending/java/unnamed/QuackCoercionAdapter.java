/*
 * Implements QuackCoercion by handing the target type and object to QuackContext.a and returning
 * its result.
 */
package unnamed;

import com.koushikdutta.quack.QuackCoercion;
import com.koushikdutta.quack.QuackContext;

public final class QuackCoercionAdapter implements QuackCoercion {
    @Override
    public final Object coerce(Class type, Object object) {
        return QuackContext.a(type, object);
    }
}
