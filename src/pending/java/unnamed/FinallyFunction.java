/*
 * Zero-argument function that cancels a request, removes it from its owning banner holder, and
 * then runs an optional follow-up.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinallyFunction
  extends FunctionBase
  implements Function0
{
  public final BannerHolder owner;
  public final CancelableJob request;
  public final Function0 onFinally;
  
  public FinallyFunction(BannerHolder owner, CancelableJob request, Function0 onFinally)
  {
    super(0);
    this.owner = owner;
    this.request = request;
    this.onFinally = onFinally;
  }
  
  public final Object invoke()
  {
    Function0 localFunction0 = onFinally;
    try
    {
      request.cancel();
      owner.remove(request);
      return Unit.INSTANCE;
    }
    finally
    {
      if (localFunction0 != null) {
        localFunction0.invoke();
      }
    }
  }
}
