/*
 * Marks a given view as an accessibility heading for accessibility services.
 */
package unnamed;

import android.view.View;

public final class AccessibilityHelper {

  public static void setHeading(View view) {
    view.setAccessibilityHeading(true);
  }
}
