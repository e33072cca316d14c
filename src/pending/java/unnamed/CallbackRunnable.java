/*
 * Runnable carrying an integer kind, a target and an argument. On run it calls one static or
 * instance method chosen by kind, passing the target and argument cast to that method's parameter
 * types. Kinds 0 through 8 each select a specific call, and any other kind goes to the default
 * branch. Because the casts happen only when run executes, a mismatched target or argument
 * surfaces then as a ClassCastException instead of at construction.
 */
package unnamed;

import android.webkit.WebView;

import androidx.media3.exoplayer.offline.DownloadHelper;

import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.ironsource.Lf;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.internal.ConfigManager;

import java.io.IOException;
import java.util.Map;

public final class CallbackRunnable
  implements Runnable
{
  public final int kind;
  public final Object target;
  public final Object argument;
  
  /**
   * Stores the three values without checking them; kind later decides how target and argument are
   * cast.
   */
  public CallbackRunnable(int kind, Object target, Object argument)
  {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }
  
  public final void run()
  {
    int i = kind;
    Object localObject1 = argument;
    Object localObject2 = target;
    switch (i)
    {
    // Every kind outside 0 to 8 lands here, which needs a String argument.
    default: 
      com.ironsource.sdk.controller.v.s.g((com.ironsource.sdk.controller.v.s)localObject2, (String)localObject1);
      return;
    case 8: 
      com.applovin.impl.t8.e((WebView)localObject2, (String)localObject1);
      return;
    case 7: 
      com.ironsource.m6.L((com.ironsource.m6)localObject2, (Ref)localObject1);
      return;
    case 6: 
      ((com.fyber.inneractive.sdk.flow.promo.ignite.controller.m)localObject2).e((String)localObject1);
      return;
    case 5: 
      com.applovin.impl.adview.a_2.s((com.applovin.impl.adview.a_2)localObject2, (WebView)localObject1);
      return;
    case 4: 
      VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher)localObject2, (Exception)localObject1);
      return;
    case 3: 
      UnityAdsImplementation.b((IUnityAdsLoadListener)localObject2, (String)localObject1);
      return;
    case 2: 
      Lf.d((TestSuiteActivity)localObject2, (LevelPlayBannerAdView)localObject1);
      return;
    case 1: 
      DownloadHelper.c((DownloadHelper)localObject2, (IOException)localObject1);
      return;
    case 0: 
      ConfigManager.a((Map)localObject2, (com.vungle.ads.internal.downloader.u)localObject1);
      return;
    }
  }
}
