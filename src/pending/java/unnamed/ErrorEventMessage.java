/*
 * Supplies a log message on request; for example, code 5 gives "Sending error event to server - 5,
 * error - " followed by the error's text.
 */
package unnamed;

public final class ErrorEventMessage implements Provider3 {
   public final int code;
   public final AdError2 error;

   public ErrorEventMessage(int code, AdError2 error) {
      this.code = code;
      this.error = error;
   }

   @Override
   public final Object get() {
      return "Sending error event to server - " + this.code + ", error - " + this.error;
   }
}
