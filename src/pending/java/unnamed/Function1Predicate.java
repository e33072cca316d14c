/*
 * Adapts a Kotlin Function1 into a java.util.function.Predicate; test passes the object and the
 * stored function to a static helper and returns its boolean result.
 */
package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class Function1Predicate implements Predicate {
    public final Function1 function;

    public Function1Predicate(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        return io.didomi.sdk.l6.c(obj, this.function);
    }
}
