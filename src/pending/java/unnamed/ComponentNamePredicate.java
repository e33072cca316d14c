/*
 * Adapts a component-name check to the androidx Predicate interface by casting each tested object
 * to ComponentName and returning the result of IntentSanitizer.Builder.j.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
    public ComponentNamePredicate() {
    }

    @Override
    public final boolean test(Object t) {
        return IntentSanitizer.Builder.j((ComponentName) t);
    }
}
