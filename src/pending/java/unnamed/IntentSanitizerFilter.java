/*
 * Predicate that hands each value unchanged to IntentSanitizer.Builder.i and returns its answer.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerFilter
implements Predicate {
    @Override
    public final boolean test(Object value) {
        return IntentSanitizer.Builder.i(value);
    }
}
