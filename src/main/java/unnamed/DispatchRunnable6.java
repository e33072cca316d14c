package unnamed;

import android.webkit.WebView;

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
    // Every kind lands here and destroys the target as a WebView.
    default: 
      ((WebView)localObject).destroy();
      return;
    }
  }
}
