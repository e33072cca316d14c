/*
 * Guava Function that casts its input to Map, passes it to TreeBasedTable.b and returns the
 * result.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.TreeBasedTable;

import java.util.Map;

public final class MapToTableFunction implements Function {
  @Override
  public Object apply(Object in) {
    return TreeBasedTable.b((Map) in);
  }
}
