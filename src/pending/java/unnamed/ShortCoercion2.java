/*
 * Converts a Short value to the requested class through a static QuackContext helper. Any other
 * input fails the cast.
 */
package unnamed;

import com.koushikdutta.quack.QuackCoercion;
import com.koushikdutta.quack.QuackContext;

public final class ShortCoercion2 implements QuackCoercion {
    @Override
    public final Object coerce(Class cls, Object obj) {
        return QuackContext.b(cls, (Short) obj);
    }
}
