/*
 * One object implements several callback interfaces, and each callback forwards to a static helper
 * or a method on the stored target, cast to the type that callback expects. The kind field picks a
 * branch only in a, get and invoke; the other callbacks ignore it and always use the target.
 * Target and kind are final and set once by the constructor. The caller must therefore pair each
 * kind with a target of the matching type, or the cast fails with ClassCastException when the
 * callback fires.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

import com.appsflyer.pluginbridge.handler.AppsFlyerRpcHandler;
import com.appsflyer.share.SessionReadyListener;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;

/** Forwards one of several callbacks to its target, selected by kind. */
public final class CallbackAdapter2
    implements Provider3,
        SessionReadyListener,
        ObjectConstructor,
        ListenerHolder.ListenerCallback,
        CanvasCompat.CanvasOperation,
        ListenerSet.Event,
        Supplier,
        com.applovin.impl.x4.b {
  /**
   * Selects a branch in a, get and invoke; any value not matched there falls to that method's
   * default branch.
   */
  public final int kind;
  public final Object target;

  public CallbackAdapter2(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void a(
      final boolean success, final Object result, final Object failure) {
    switch (this.kind) {
      case 8:
        com.applovin.impl.h6.e((com.applovin.impl.h6) this.target, success, (com.applovin.impl.t2) result, (Exception) failure);
        break;
      default:
        com.applovin.impl.y1.l((com.applovin.impl.y1) this.target, success, (Void) result, (Void) failure);
        break;
    }
  }

  @Override
  public Object construct()
  {
    return ConstructorConstructor.s((Constructor) target);
  }

  @Override
  public Object get()
  {
    switch (this.kind)
    {
      case 0:
        final String str = (String) target;
        // Calling getClass throws NullPointerException on a null string, where the concatenation
        // below would otherwise build a message ending in null.
        str.getClass();
        return "Incorrect gradient type parameter - " + str;
      case 4:
        return "onAdLoaded (" + ((AdLoadTask) target).name + ")";
      default:
        // Default branch returns the fling velocity boxed as an Integer, so any kind other than 0
        // and 4 that reaches get needs a ViewConfiguration target.
        return ((ViewConfiguration) target).getScaledMinimumFlingVelocity();
    }
  }

  @Override
  public void invoke(Object input)
  {
    switch (this.kind)
    {
      case 3:
        final AdConfigHolder adConfigHolder = (AdConfigHolder) target;
        final ListenerRegistry.ResponseCallback responseCallback =
            (ListenerRegistry.ResponseCallback) input;
        responseCallback.onIsLoadingChanged(adConfigHolder.isLoading);
        break;
      default:
        SimpleBasePlayer.Z((MediaMetadata) this.target, (Player.Listener) input);
        break;
    }
  }

  @Override
  public void onSessionReady()
  {
    AppsFlyerRpcHandler.f((AppsFlyerRpcHandler) target);
  }

  @Override
  public void run(Canvas canvas)
  {
    MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
  }
}
