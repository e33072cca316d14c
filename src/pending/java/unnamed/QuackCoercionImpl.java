/*
 * Coercion that hands each type and value to QuackContext.k and returns the result.
 */
package unnamed;

import com.koushikdutta.quack.QuackCoercion;
import com.koushikdutta.quack.QuackContext;

public final class QuackCoercionImpl
implements QuackCoercion {
    @Override
    public final Object coerce(Class type, Object value) {
        value = QuackContext.k(type, value);
        return value;
    }
}
