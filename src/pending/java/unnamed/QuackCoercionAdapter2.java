package unnamed;

import com.koushikdutta.quack.QuackCoercion;
import com.koushikdutta.quack.QuackContext;

/**
 * Hands every coercion to QuackContext.N with the target class and the value.
 */
public final class QuackCoercionAdapter2 implements QuackCoercion {
    @Override // com.koushikdutta.quack.QuackCoercion
    public final Object coerce(Class cls, Object obj) {
        return QuackContext.N(cls, obj);
    }
}
