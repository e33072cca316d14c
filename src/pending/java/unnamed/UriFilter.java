/*
 * Predicate that casts each object to Uri and returns IntentSanitizer.Builder.l's verdict on it.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriFilter implements Predicate {
  @Override
  public final boolean test(Object uri) {
    return IntentSanitizer.Builder.l((Uri) uri);
  }
}
