/*
 * Coerces a Byte to the requested class by casting the source to Byte and delegating to
 * QuackContext.p. Any other source type throws ClassCastException.
 */
package unnamed;

import com.koushikdutta.quack.QuackCoercion;
import com.koushikdutta.quack.QuackContext;

public final class ByteCoercion implements QuackCoercion {
    @Override
    public final Object coerce(Class desiredClass, Object sourceValue) {
        Byte byteValue = (Byte) sourceValue;
        Object coerced = QuackContext.p(desiredClass, byteValue);
        return coerced;
    }
}
