/*
 * Function-reference adapter that resumes a continuation callback, held as the reference's
 * receiver, with the Boolean it is given, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeFunction
  extends FunctionReference
  implements Function1
{
  public final Object invoke(Object paramObject)
  {
    ((Boolean)paramObject).getClass();
    ContinuationCallback localContinuationCallback = (ContinuationCallback)receiver;
    Result2.Companion localCompanion = Result2.companion;
    localContinuationCallback.resumeWith(paramObject);
    return Unit.INSTANCE;
  }

  public ResumeFunction(int paramInt1, Object paramObject, Class paramClass, String paramString1, String paramString2, int paramInt2)
  {
    super(paramInt1, paramObject, paramClass, paramString1, paramString2, paramInt2);
  }
}
