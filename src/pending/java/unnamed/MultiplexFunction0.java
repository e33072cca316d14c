/*
 * One Function0 class stands in for many no-argument callbacks. The constructor stores a target
 * and a type code, and invoke switches on the code to call a fixed static helper with the target
 * cast to the type that helper expects. Codes 0 to 10 each have a branch, and every other code,
 * negative ones included, falls to the last branch. Only codes 1 and 4 compute their result here.
 */
package unnamed;

public final class MultiplexFunction0 implements kotlin.jvm.functions.Function0 {
   public final int type;
   public final java.lang.Object target;

   public MultiplexFunction0(final java.lang.Object target, final int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final java.lang.Object invoke() {
      // A target of the wrong class for its code fails with ClassCastException only when invoke
      // runs.
      switch(this.type) {
         case 0:
            return com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer.G((com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer)this.target);
         case 1:
            // Query part of the URL: between '?' and an optional '#'
            java.lang.String url = ((ParsedUrl)this.target).url;
            // Adding 1 moves past the '?', so a missing '?' (index -1) gives 0, which the next
            // check treats as no query.
            int queryStart = kotlin.text.StringsKt.I(url, '?', 0, 6) + 1;
            java.lang.String query;
            if (queryStart == 0) {
               query = "";
            } else {
               // For "a?x=1#top" queryStart is 2, '#' is found at 5 and the result is "x=1"; for
               // "a?x=1" no '#' is found and the rest of the string is returned.
               int fragmentStart = kotlin.text.StringsKt.I(url, '#', queryStart, 4);
               if (fragmentStart == -1) {
                  url = url.substring(queryStart);
               } else {
                  url = url.substring(queryStart, fragmentStart);
               }

               query = url;
            }

            return query;
         case 2:
            return com.unity3d.ads.adplayer.WebViewAdPlayer.e((byte[])this.target);
         case 3:
            return com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen.g((com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen)this.target);
         case 4:
            // The message uses the event's toString.
            return (java.lang.Object)("Collecting event: " + ((com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent)this.target));
         case 5:
            return com.weldedor.android.xmediator.core.internal.cb0.a((com.weldedor.android.xmediator.core.internal.fc0)this.target);
         case 6:
            return com.weldedor.android.xmediator.core.internal.d9.a((java.lang.Throwable)this.target);
         case 7:
            return com.weldedor.android.xmediator.core.internal.k90.a((ResponseValue)this.target);
         case 8:
            return com.weldedor.android.xmediator.core.internal.na0.b((kotlin.reflect.KClass)this.target);
         case 9:
            return com.chartboost.sdk.impl.n1.j((com.chartboost.sdk.impl.n1)this.target);
         case 10:
            return com.chartboost.sdk.impl.s1.g((com.chartboost.sdk.impl.s1)this.target);
         default:
            return com.inmobi.media.xh0.j((com.inmobi.media.xh0)this.target);
      }
   }
}
