/*
 * Builds the error text for a layout-change value that cannot be parsed into ElementLayoutParams,
 * appending the raw JSON string stored at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutParseErrorMessage extends Lambda implements Function0 {
  public final String jsonObject;

  public LayoutParseErrorMessage(String jsonObject) {
    // The arity passed to Lambda is zero, which matches Function0's invoke taking no arguments.
    super(0);
    this.jsonObject = jsonObject;
  }

  @Override
  public Object invoke() {
    return "Can't parse change layout value to ElementLayoutParams - ".concat(jsonObject);
  }
}
