/*
 * Computes an int from a Row using two IndexExpressions. If the slot at the first index is unset,
 * it reads the int at the second index. Otherwise it resolves through IndexExpression.Lookup
 * starting one past the first index. isDynamic is always true.
 */
package unnamed;

public final class ChainedIndexSelector implements IndexExpression.DynamicValue {
    public final IndexExpression first;
    public final IndexExpression second;

    @Override
    public final boolean isDynamic() {
        return true;
    }

    public ChainedIndexSelector(IndexExpression first, IndexExpression second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object row) {
        Row current = (Row) row;
        // Both indexes are evaluated up front, even though each branch uses only one of them.
        int firstIndex = this.first.evaluate(current);
        int secondIndex = this.second.evaluate(current);
        int result;
        if (!current.isSet(firstIndex)) {
            result = current.getInt(secondIndex);
        } else {
            result = IndexExpression.Lookup.resolve(current, firstIndex + 1);
        }
        return Integer.valueOf(result);
    }
}
