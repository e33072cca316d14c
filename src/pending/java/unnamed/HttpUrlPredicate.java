/*
 * Guava predicate that casts each input to String and returns a static HttpDataSource check on it.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Predicate;

public final class HttpUrlPredicate implements Predicate {
    @Override
    public final boolean apply(Object value) {
        return HttpDataSource.b((String) value);
    }
}
