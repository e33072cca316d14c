/*
 * Runnable whose id selects one of seven actions on arg0. arg0 is cast to the type each action
 * needs, so a mismatched id and argument throws ClassCastException when the runnable runs.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.tapjoy.TapjoyConnectCore;
import com.meltatia.webview.WebView;

public final class SwitchRunnable implements Runnable {
   public final int id;
   public final Object arg0;

   public SwitchRunnable(Object arg0, int id) {
      this.id = id;
      this.arg0 = arg0;
   }

   @Override
   public final void run() {
      int id = this.id;
      boolean multipleWindows = true;
      Object target = this.arg0;
      switch(id) {
      case 0:
         // Case 0 asks the system AudioManager for a new audio session id and posts it to the
         // notifier's handler, so listeners receive it on that handler's thread.
         io.bidmachine.media3.exoplayer.d player = (io.bidmachine.media3.exoplayer.d)target;
         ListenerNotifier notifier = player.F;
         Context context = player.e;
         int sdkInt = StaticInitHelper.sdkInt;
         Integer sessionId = AudioServiceHelper.getAudioManager(context).generateAudioSessionId();
         notifier.handler.post(new ListenerRunnable(1, notifier, sessionId));
         break;
      case 1:
         ((DeferredAction)target).perform();
         break;
      case 2:
         MaterialTimePicker.b((MaterialTimePicker)target);
         break;
      case 3:
         ((ComponentStarter)target).startable.start();
         break;
      case 4:
         ((TapjoyConnectCore)target).d();
         break;
      case 5:
         WebView webView = (WebView)target;
         int state = webView.P;
         // Case 5 enables multiple windows only when webView.P is 2 or 3, and disables them
         // otherwise.
         boolean enabled = state != 2 && state != 3 ? false : multipleWindows;
         webView.M.getSettings().setSupportMultipleWindows(enabled);
         break;
      default:
         com.applovin.impl.q4.t((com.applovin.impl.q4)target);
      }

   }
}
