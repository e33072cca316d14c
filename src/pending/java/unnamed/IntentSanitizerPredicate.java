/*
 * Adapts IntentSanitizer.Builder.o to the androidx Predicate interface by passing each tested
 * object straight through.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.o(obj);
    }
}
