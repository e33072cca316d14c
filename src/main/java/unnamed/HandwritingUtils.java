/*
 * Marks an EditText as a handwriting delegate with one platform call.
 */
package unnamed;

import android.widget.EditText;

public final class HandwritingUtils {
   public static void enableHandwriting(EditText editText) {
      editText.setIsHandwritingDelegate(true);
   }
}
