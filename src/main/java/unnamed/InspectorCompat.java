/*
 * Static wrappers around platform view-inspection and window-insets APIs, with no state of their
 * own; noOp does nothing.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public final class InspectorCompat {

  public static void noOp() {
  }

  public static WindowInsets.Builder createInsetsBuilder(
      WindowInsets windowInsets) {
    return new WindowInsets.Builder(windowInsets);
  }

  public static InspectionCompanion.UninitializedPropertyMapException newUninitializedException() {
    return new InspectionCompanion.UninitializedPropertyMapException();
  }

  /**
   * Registers an object property named "logo" under the given attribute ID and returns the
   * property ID the mapper assigns.
   */
  public static int mapLogoProperty(PropertyMapper propertyMapper,
      int logoId) {
    return propertyMapper.mapObject("logo", logoId);
  }
}
