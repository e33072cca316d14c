/*
 * Two-argument function that passes a header name and its list of values to a HeaderWriter's
 * addHeader, then returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderConsumer
  implements Function2
{
  public final HeaderWriter consumer;
  
  public HeaderConsumer(HeaderWriter paramHeaderWriter)
  {
    consumer = paramHeaderWriter;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    paramObject1 = (String)paramObject1;
    paramObject2 = (List)paramObject2;
    // getClass rejects a null name or value list with a NullPointerException before the writer is
    // called.
    paramObject1.getClass();
    paramObject2.getClass();
    paramObject2 = (Iterable)paramObject2;
    consumer.addHeader((String)paramObject1, (Iterable)paramObject2);
    return Unit.INSTANCE;
  }
}
