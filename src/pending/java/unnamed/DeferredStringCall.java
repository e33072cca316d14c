/*
 * Defers a string-based call until invoke. Identifier 0 or 1 sends the stored text to one of two
 * SDK helpers, and any other value returns the text with a fixed suffix.
 */
package unnamed;

import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import kotlin.jvm.functions.Function0;

public final class DeferredStringCall implements Function0 {
    public final String text;
    public final int identifier;

    public DeferredStringCall(String str, int i) {
        identifier = i;
        this.text = str;
    }

    public final Object invoke() {
        switch (identifier) {
            case 0:
                return XMediatorAdsProxy.s(text);
            case 1:
                return com.weldedor.android.xmediator.core.internal.ol.a(text);
            default:
                // For example, identifier 5 with text "x" returns "x - injectIntoActivity:
                // !active".
                return text.concat(" - injectIntoActivity: !active");
        }
    }
}
