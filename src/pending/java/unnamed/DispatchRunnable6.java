package unnamed;

import android.webkit.WebView;

import androidx.activity.FullyDrawnReporter;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Runs one fixed action on the stored target, chosen by kind. The target must be the type that
 * kind's case casts to, or run throws ClassCastException.
 */
public final class DispatchRunnable6
  implements Runnable
{
  public final int kind;
  public final Object target;
  
  public DispatchRunnable6(Object paramObject, int paramInt)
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
    // Every kind outside 0 to 5, including negatives, lands here and destroys the target as a
    // WebView.
    default: 
      ((WebView)localObject).destroy();
      return;
    case 5: 
      io.didomi.sdk.q0.b((io.didomi.sdk.q0)localObject);
      return;
    case 4: 
      com.applovin.impl.j0.j((com.applovin.impl.j0)localObject);
      return;
    case 3: 
      ((com.applovin.impl.a_2)localObject).b();
      return;
    case 2: 
      ((Toolbar)localObject).collapseActionView();
      return;
    case 1: 
      FullyDrawnReporter.a((FullyDrawnReporter)localObject);
      return;
    case 0: 
      FirebaseMessaging.c((FirebaseMessaging)localObject);
      return;
    }
  }
}
