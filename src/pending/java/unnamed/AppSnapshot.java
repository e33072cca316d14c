/*
 * Packs one of eleven deferred static calls into a single Function0. The kind set at construction
 * picks which call invoke makes. The first and second objects are cast to that call's argument
 * types and passed in, and the call's result is returned unchanged.
 */
package unnamed;

import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.y$e$a$a;
import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;
import com.weldedor.android.xmediator.core.api.NativeAds;
import com.weldedor.android.xmediator.core.api.RewardedAds;
import com.weldedor.android.xmediator.core.nativeads.NativeEventNotifier;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class AppSnapshot implements Function0 {
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * The caller must pair each kind with objects of the types that its case casts to. A mismatch
   * shows up only when invoke runs, as a ClassCastException.
   */
  public AppSnapshot(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Fixes kind to 3 and stores the arguments crosswise: the first argument goes into second and
   * the other into first. Case 3 therefore passes them on in the same order the constructor
   * received them.
   */
  public AppSnapshot(Function0 second, Function0 first) {
    this.kind = 3;
    this.second = second;
    this.first = first;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object second = this.second;
    Object first = this.first;
    // kind selects which captured call runs
    switch (kind) {
      case 0:
        return AdTypeLogger.c((AdTypeLogger) first, (Function0) second);
      case 1:
        return LegacyShowUseCase.a((Listeners) first, (String) second);
      case 2:
        return com.chartboost.sdk.impl.bh.b((com.chartboost.sdk.impl.q1) first, (com.chartboost.sdk.impl.ki) second);
      case 3:
        return y$e$a$a.a((Function0) second, (Function0) first);
      case 4:
        return RewardedAds.a((String) first, (String) second);
      case 5:
        return com.weldedor.android.xmediator.core.internal.b1.b((List) first,
            (com.weldedor.android.xmediator.core.internal.b1) second);
      case 6:
        return com.weldedor.android.xmediator.core.internal.gv.a(
            (com.weldedor.android.xmediator.core.internal.gv) first,
            (com.weldedor.android.xmediator.core.internal.d10) second);
      case 7:
        return com.weldedor.android.xmediator.core.internal.v80.a((Long) first, (String) second);
      case 8:
        return NativeEventNotifier.a((NativeEventNotifier) first, (NativeAds.Listener) second);
      case 9:
        return com.chartboost.sdk.impl.i.a((com.chartboost.sdk.impl.i) first, (com.chartboost.sdk.impl.c0) second);
      // Every kind other than 0 through 9, negative values included, lands here.
      default:
        return com.chartboost.sdk.impl.od.h((com.chartboost.sdk.impl.od) first, (JSONObject) second);
    }
  }
}
