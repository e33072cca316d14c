/*
 * Zero-argument function that selects one static call by an integer kind fixed at construction,
 * passes it the stored target cast to that call's parameter type, and returns the call's result.
 * Kinds 0 to 16 have dedicated branches, and any other kind uses the default branch. The target is
 * cast only when invoke runs, so a mismatched kind and target fail there with a
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.plugin.MMPService;
import com.drabenex.xmediator.core.utils.logging.loggers.RemoteLoggerV2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.C;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationFullscreenAdapter;
import com.weldedor.android.xmediator.core.domain.context.TopActivitiesLifecycleCallbacks;
import com.weldedor.android.xmediator.core.internal.ef0;

import kotlin.jvm.functions.Function0;

public final class LazyDispatchFunction
  implements Function0
{
  public final int kind;
  public final Object target;
  
  /**
   * The target comes first and the kind second, and neither is validated here.
   */
  public LazyDispatchFunction(Object paramObject, int paramInt)
  {
    kind = paramInt;
    target = paramObject;
  }
  
  public final Object invoke()
  {
    switch (kind)
    {
    // Kinds outside 0 to 16 call the zt method; a target of another type fails the cast.
    default: 
      return com.inmobi.media.zt.e((com.inmobi.media.zt)target);
    case 16: 
      return com.inmobi.media.u90.f((com.inmobi.media.u90)target);
    case 15: 
      return com.ironsource.s5.t((com.ironsource.s5)target);
    case 14: 
      return com.weldedor.android.xmediator.core.internal.yq.d((com.weldedor.android.xmediator.core.internal.yq)target);
    case 13: 
      // The target is cast to t2, while the called method belongs to u2.
      return com.weldedor.android.xmediator.core.internal.u2.c((com.weldedor.android.xmediator.core.internal.t2)target);
    case 12: 
      return com.weldedor.android.xmediator.core.internal.s5.a((Either.Error)target);
    case 11: 
      return com.weldedor.android.xmediator.core.internal.ja0.b((MMPService)target);
    case 10: 
      return com.weldedor.android.xmediator.core.internal.h8.d((com.weldedor.android.xmediator.core.internal.h8)target);
    // Kinds 9 and 6 take a throwable or exception as their target rather than an owning object.
    case 9: 
      return ef0.a((Throwable)target);
    case 8: 
      return TopActivitiesLifecycleCallbacks.e((Activity)target);
    case 7: 
      return AdSimulationFullscreenAdapter.d((AdSimulationFullscreenAdapter)target);
    case 6: 
      return DeveloperSettingsHelper.g((Exception)target);
    case 5: 
      return C.b((C)target);
    case 4: 
      return com.moloco.sdk.internal.publisher.nativead.d.a((com.moloco.sdk.internal.ortb.model.e)target);
    case 3: 
      return com.inmobi.media.a50.b((com.inmobi.media.z40)target);
    case 2: 
      return RemoteLoggerV2.a((RemoteLoggerV2)target);
    case 1: 
      return HandleInvocationsFromAdViewer.T((HandleInvocationsFromAdViewer)target);
    case 0: 
      return FullScreenWebViewDisplay.i((FullScreenWebViewDisplay)target);
    }
  }
}
