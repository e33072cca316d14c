package unnamed;

import com.koushikdutta.quack.QuackCoercion;
import com.koushikdutta.quack.QuackContext;

/** Coerces an {@link Enum} value for the requested class through {@link QuackContext}. */
public final class EnumCoercion implements QuackCoercion {
    /**
     * enumValue must be an Enum; any other type fails the cast with ClassCastException.
     */
    @Override
    public final Object coerce(Class enumClass, Object enumValue) {
        return QuackContext.n(enumClass, (Enum) enumValue);
    }
}
