/*
 * Guava predicate that casts each input to String and delegates the test to HttpDataSource.a.
 */
package unnamed;

import androidx.media3.datasource.HttpDataSource;

import com.google.common.base.Predicate;

public final class HttpHeaderPredicate implements Predicate {
   @Override
   public final boolean apply(Object value) {
      return HttpDataSource.a((String)value);
   }
}
