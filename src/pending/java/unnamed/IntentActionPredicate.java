/*
 * Predicate that passes a Uri and the stored action string to IntentSanitizer.Builder.n; an input
 * that is not a Uri throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentActionPredicate implements Predicate {
  public final String action;

  public IntentActionPredicate(String action) {
    this.action = action;
  }

  @Override
  public final boolean test(Object obj) {
    return IntentSanitizer.Builder.n((Uri) obj, action);
  }
}
