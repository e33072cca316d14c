/*
 * Returns its input cast to MappedValue, and any other type throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

public final class ObjectCaster implements Function {
  @Override
  public final Object apply(Object value) {
    return (MappedValue) value;
  }
}
