/*
 * Adapts the platform back-gesture callback to a Runnable in CallbackHolder. The Runnable is read
 * at each back event, so a later replacement takes effect; when it is null the event does nothing.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
   public final CallbackHolder holder;

   public BackInvokedCallbackAdapter(final CallbackHolder holder) {
      this.holder = holder;
   }

   public final void onBackInvoked() {
      Runnable callback = this.holder.callback;
      if (callback != null) {
         callback.run();
      }

   }
}
