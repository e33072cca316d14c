/*
 * Passes its stored label to one of two static lookups. Identifier 0 uses d on the ads proxy
 * class; 1 or any other value uses cm.c.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class StringLookupFunction0 implements Function0 {
    public StringLookupFunction0(String actionName, int identifier) {
        this.identifier = identifier;
        this.label = actionName;
    }

    @Override
    public Object invoke() {
        switch (this.identifier) {
            case 0:
                return com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy.d(this.label);
            case 1:
            default:
                return com.weldedor.android.xmediator.core.internal.cm.c(this.label);
        }
    }

    public final int identifier;
    public final String label;
}
