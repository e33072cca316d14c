/*
 * Implements QuackCoercion by handing each class and value pair to QuackContext.c and returning
 * its result.
 */
package unnamed;

import com.koushikdutta.quack.QuackCoercion;
import com.koushikdutta.quack.QuackContext;

public final class CoercionAdapter implements QuackCoercion
{
    public CoercionAdapter()
    {
        super();
    }

    @Override
    public final Object coerce(final Class clazz, final Object o) {
        return QuackContext.c(clazz, o);
    }
}
