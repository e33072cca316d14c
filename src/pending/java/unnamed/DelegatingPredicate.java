/*
 * Predicate whose result comes entirely from the static Predicate.e call on the tested object.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class DelegatingPredicate implements Predicate {
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        return Predicate.e(obj);
    }
}
