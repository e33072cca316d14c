/*
 * Orders views by their Z elevation. It passes the second view's Z first, which reverses the order
 * compareValues would give for (first, second). getClass() forces a NullPointerException on a null
 * view.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class ViewZComparator2<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        View second = (View) t2;
        second.getClass();
        Float zValue2 = Float.valueOf(second.getZ());
        View first = (View) t;
        first.getClass();

        return ComparisonUtils.compareValues(zValue2, Float.valueOf(first.getZ()));
    }
}
