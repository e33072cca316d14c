/*
 * Runnable that carries four untyped arguments and an id choosing what run does with them. Id 0
 * treats them as a context, a string, a JSON object and an initialization listener and calls
 * InMobiSdk.a. Any other id treats them as a g1 instance, a native ad, an activity and a URI and
 * calls g1.c. The casts happen only in run, so a wrong argument type throws ClassCastException on
 * the thread that runs the task, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import org.json.JSONObject;

public final class SdkInitRunnable implements Runnable {
   public final int id;
   public final Object fourth;
   public final Object second;
   public final Object third;
   public final Object first;

   public SdkInitRunnable(final Object first, final Object second, final Object third, final Object fourth, final int id) {
      this.id = id;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final void run() {
      switch (this.id) {
         case 0:
            InMobiSdk.a((Context)this.first, (String)this.second, (JSONObject)this.third, (SdkInitializationListener)this.fourth);
            break;
         default:
            com.applovin.impl.g1.c((com.applovin.impl.g1)this.first, (AppLovinNativeAdImpl)this.second, (Activity)this.third, (Uri)this.fourth);
      }

   }
}
