/*
 * Deferred call: invoke forwards the stored number and text to XMediatorAdsProxy.v and returns
 * whatever that call returns.
 */
package unnamed;

import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import kotlin.jvm.functions.Function0;

public final class AdsProxyInvoker implements Function0 {

    public final String text;

    public final int number;

    public AdsProxyInvoker(String str, int i7) {
        this.text = str;
        this.number = i7;
    }

    @Override
    public final Object invoke() {
        String str = this.text;
        // The proxy takes the number first and the text second, the reverse of the constructor's
        // order.
        return XMediatorAdsProxy.v(this.number, str);
    }
}
