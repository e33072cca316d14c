/*
 * Builds a message string from the stored value only when invoked. Kind 0 wraps the value in a
 * fixed delivery-failure sentence, and any other kind hands the value to another formatter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeliveryFailureMessage implements Function0 {
  public final int kind;
  public final String value;

  public DeliveryFailureMessage(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return StringFormatter2.concat("Could not deliver ", this.value, ". Adapter reference is gone (garbage collected).");
      default:
        return com.weldedor.android.xmediator.core.internal.eh0.a(this.value);
    }
  }
}
