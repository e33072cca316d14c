package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizeFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        // Each object tested is cast to String, so a non-String input throws ClassCastException.
        return IntentSanitizer.Builder.k((String) obj);
    }
}
