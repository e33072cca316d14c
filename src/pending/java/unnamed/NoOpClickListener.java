/*
 * Click listener that ignores its constructor argument and does nothing when clicked.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
   public NoOpClickListener(ClickTarget clickTarget) {
   }

   @Override
   public final void onClick(View view) {
   }
}
