/*
 * Builds an error-dispatch log line only when get is called. It combines the stored error code and
 * the event's code with fixed text through StringHelper.joinInts, then appends the event's
 * message.
 */
package unnamed;

public final class ErrorEventMessageSupplier implements LogMessageSupplier {

  public final int errorCode;
  public final AdError2 event;

  public ErrorEventMessageSupplier(int errorCode, AdError2 event) {
    this.errorCode = errorCode;
    this.event = event;
  }

  @Override
  public final Object get() {
    AdError2 event = this.event;
    int eventCode = event.code;
    String eventMessage = event.message;
    return StringHelper.joinInts(errorCode, eventCode, "Dispatching error event to server - (", "-", ") - ")
        .append(eventMessage)
        .toString();
  }
}
