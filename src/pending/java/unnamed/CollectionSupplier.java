/*
 * Supplier that builds a new empty container on each get: a LinkedHashMap for kind 0, and an
 * ImmutableTable builder for any other kind.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class CollectionSupplier
  implements Supplier
{
  public final int kind;
  
  public CollectionSupplier(int paramInt)
  {
    kind = paramInt;
  }
  
  public final Object get()
  {
    switch (kind)
    {
    case 0: 
      return new LinkedHashMap();
    default: 
      return new ImmutableTable.Builder();
    }
  }
}
