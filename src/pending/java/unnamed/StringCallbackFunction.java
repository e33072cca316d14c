/*
 * Receives a string and passes it to the owning session's listener through onMessage, together
 * with that session itself.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringCallbackFunction extends FunctionBase implements Function1 {
    public final AdSession3 owner;

    public StringCallbackFunction(AdSession3 adSession3) {
        super(1);
        this.owner = adSession3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // A null message fails here with NullPointerException before the listener is called.
        message.getClass();
        AdSession3 adSession3 = this.owner;
        adSession3.listener.onMessage(adSession3, message);
        return Unit.INSTANCE;
    }
}
