/*
 * Runnable with two fixed behaviours, chosen by the constructor that built it. Kind 0 passes a
 * request code and a SendIntentException back to an activity result registry. Kind 1 hands two
 * inmobi objects and an int to a static method. Each constructor sets kind together with typed
 * fields, so the target and argument types always match the branch taken.
 */
package unnamed;

import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;

public final class DeferredActionRunnable
  implements Runnable
{
  public final int kind;
  public final Object target;
  public final int code;
  public final Object argument;
  
  public DeferredActionRunnable(ComponentActivity$activityResultRegistry$1 paramObject, int paramInt, IntentSender.SendIntentException paramSendIntentException)
  {
    kind = 0;
    target = paramObject;
    code = paramInt;
    argument = paramSendIntentException;
  }
  
  public final void run()
  {
    int i = kind;
    int j = code;
    Object localObject2 = argument;
    Object localObject1 = target;
    switch (i)
    {
    case 0: 
      ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1)localObject1, j, (IntentSender.SendIntentException)localObject2);
      return;
    default: 
      com.inmobi.media.lo.a((com.inmobi.media.d70)localObject1, (com.inmobi.media.lo)localObject2, j);
      return;
    }
  }

  /**
   * The parameter order differs from the other constructor: the argument comes before the int.
   */
  public DeferredActionRunnable(com.inmobi.media.d70 paramObject, com.inmobi.media.lo paramArgument, int paramInt)
  {
    kind = 1;
    target = paramObject;
    argument = paramArgument;
    code = paramInt;
  }
}
