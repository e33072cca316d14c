/*
 * Runnable that picks one action by an integer kind fixed at construction and applies it to a
 * single stored target, casting the target to the type that action needs. Kinds 0 to 4 have their
 * own branches, and any other kind falls through to the default. The cast happens only when run
 * executes, so a target of the wrong type for its kind fails then with a ClassCastException.
 */
package unnamed;

import com.iab.omid.library.appodeal.adsession.media.InteractionType;
import com.iab.omid.library.appodeal.adsession.media.MediaEvents;
import com.weldedor.android.xmediator.unityproxy.fullscreen.AppOpenAdsProxy;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable2
  implements Runnable
{
  public final int kind;
  public final Object target;
  
  public ActionRunnable2(Object paramObject, int paramInt)
  {
    kind = paramInt;
    target = paramObject;
  }
  
  public final void run()
  {
    int i = kind;
    Object localObject = target;
    switch (i)
    {
    default: 
      com.applovin.impl.t3.d((com.applovin.impl.t3)localObject);
      return;
    case 4: 
      com.ironsource.ae.f((com.ironsource.ae)localObject);
      return;
    // Records a click only when media events are set, then logs it under the tracker's tag. A
    // throwable raised inside the try is logged rather than propagated.
    case 3: 
    {
      MediaEventsTracker tracker = (MediaEventsTracker)localObject;
      try
      {
        MediaEvents mediaEvents = tracker.mediaEvents;
        if (mediaEvents != null)
        {
          mediaEvents.adUserInteraction(InteractionType.CLICK);
          LogRouter.logTagged(tracker.tag, "onAdClicked");
        }
      }
      catch (Throwable localThrowable)
      {
        LogRouter.logException(localThrowable);
      }
      return;
    }
    case 2: 
      ((MraidWebView)localObject).notifySizeChanged();
      return;
    case 1: 
      AppOpenAdsProxy.c((Function0)localObject);
      return;
    // Forwards the event to its own listener, and skips silently when none is attached.
    case 0: 
    {
      AdEvent adEvent = (AdEvent)localObject;
      AdListener2 listener = adEvent.listener;
      if (listener != null) {
        listener.onEvent(adEvent);
      }
      return;
    }
    }
  }
}
