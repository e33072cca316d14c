/*
 * Adapts a two-argument function into a Comparator by passing it and both operands to a static
 * helper and returning that helper's int.
 */
package unnamed;

import com.chartboost.sdk.impl.y3;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class Function2Comparator implements Comparator {

    public final Function2 function;

    public Function2Comparator(y3.a comparison) {
        this.function = comparison;
    }

    @Override
    public final int compare(Object t, Object t2) {
        return com.chartboost.sdk.impl.y3.a(this.function, t, t2);
    }
}
