/*
 * A Runnable whose three stored objects mean different things for each kind. Kind 0 clears a state
 * transition's items and then posts a runnable to a handler. Kind 1 passes an executor, an
 * AppsFlyer object and a runnable to AFj1qSDK.c. Other kinds call an AppLovin method with an SDK
 * instance, a string and an ad.
 */
package unnamed;

import android.os.Handler;

import com.appsflyer.internal.AFj1qSDK;

import java.util.concurrent.ExecutorService;

public final class TaskRunnable12 implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public TaskRunnable12(Object first, int kind, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0:
         StateTransition transition = (StateTransition)first;
         Handler handler = (Handler)second;
         Runnable runnable = (Runnable)third;
         // The runnable is null-checked before the items are cleared, so a null runnable throws
         // and leaves the list untouched.
         runnable.getClass();
         transition.items.clear();
         // The post comes after the clear, so the runnable sees the emptied list when it later
         // runs on the handler's thread.
         handler.post(runnable);
         break;
      case 1:
         AFj1qSDK.c((ExecutorService)first, (AFj1qSDK)second, (Runnable)third);
         break;
      default:
         com.applovin.impl.q7.b((com.applovin.impl.sdk.l)first, (String)second, (com.applovin.impl.sdk.ad.b)third);
      }

   }
}
