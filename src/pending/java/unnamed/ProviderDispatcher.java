/*
 * Function0 that returns the result of one of five no-argument static calls, chosen by the index
 * fixed at construction. Index 0 returns Banner.g(), indexes 1 to 3 call the middle three
 * providers, and any other index, including a negative one, calls yn.d().
 */
package unnamed;

import com.drabenex.xmediator.core.api.Banner;

import kotlin.jvm.functions.Function0;

public final class ProviderDispatcher implements Function0 {
    public final int index;

    public ProviderDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Banner.g();
            case 1:
                return com.moloco.sdk.internal.services.bidtoken.providers.o.a.b();
            case 2:
                return com.weldedor.android.xmediator.core.internal.eh.W1();
            case 3:
                return com.weldedor.android.xmediator.core.internal.eh.d0();
            default:
                return com.weldedor.android.xmediator.core.internal.yn.d();
        }
    }
}
