/*
 * BinaryOperator that merges the second ImmutableTable builder into the first via combine and
 * returns that result.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BinaryOperator;

public final class ImmutableTableCombiner implements BinaryOperator {
    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((ImmutableTable.Builder) obj).combine((ImmutableTable.Builder) obj2);
    }
}
