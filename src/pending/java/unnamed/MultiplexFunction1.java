/*
 * Function1 that dispatches on a stored type code, passing both the stored target and the call's
 * argument to a fixed static helper. Codes 0 to 2 have branches, and every other code goes to
 * vt.h.
 */
package unnamed;

public final class MultiplexFunction1 implements kotlin.jvm.functions.Function1 {
   public final int type;
   public final java.lang.Object target;

   public MultiplexFunction1(final java.lang.Object target, final int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final java.lang.Object invoke(final java.lang.Object arg) {
      switch(this.type) {
         case 0:
            return com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository.d((com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository)this.target, (gatewayprotocol.v1.DiagnosticEventRequestOuterClass.DiagnosticEvent)arg);
         case 1:
            // The argument order is reversed here: the call's argument comes first and the target
            // JSONObject second.
            return com.ironsource.Md.a((java.lang.String)arg, (org.json.JSONObject)this.target);
         case 2:
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.c.a((androidx.compose.runtime.MutableState)this.target, (androidx.compose.ui.unit.IntSize)arg);
         default:
            return com.inmobi.media.vt.h((com.inmobi.media.vt)this.target, (com.inmobi.ads.InMobiNative)arg);
      }
   }
}
