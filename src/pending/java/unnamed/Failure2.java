/*
 * A failed Result that holds a code, a required message and an optional cause. Construction
 * rejects a null message and logs the code and message at debug level under the Result.Failure
 * tag.
 */
package unnamed;

import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.util.Objects;

public final class Failure2 extends Result {

  public final int code;
  public final String message;
  public final Throwable cause;

  public Failure2(String message, int code, Throwable cause) {
    this.message = (String) Objects.requireNonNull(message);
    this.code = code;
    this.cause = cause;
    HyprMXLog.d("Result.Failure", "Failure( code = " + code + ", message = " + message + " )");
  }
}
