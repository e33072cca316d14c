/*
 * Coercion that treats each value as a Short and passes it, with the requested class, to the
 * context's static helper; a value that is not a Short fails the cast.
 */
package unnamed;

import com.koushikdutta.quack.QuackCoercion;
import com.koushikdutta.quack.QuackContext;

public final class ShortCoercion implements QuackCoercion {
    public ShortCoercion() {
    }

    @Override // com.koushikdutta.quack.QuackCoercion
    public final Object coerce(Class reason, Object obj) {
        return QuackContext.q(reason, (Short) obj);
    }
}
