/*
 * Defers work on a single string until invoke: kind 0 returns a_2.b of it, kind 1 returns
 * AppOpenAds.a of it, and any other kind returns the string with the fixed " - injectIntoActivity:
 * root == null" suffix appended.
 */
package unnamed;

import com.drabenex.xmediator.core.domain.cmp.a_2;
import com.weldedor.android.xmediator.core.api.AppOpenAds;

import kotlin.jvm.functions.Function0;

public final class DeferredStringTask implements Function0 {
    public final int kind;
    public final String paymentController;

    public DeferredStringTask(String str, int i) {
        this.kind = i;
        this.paymentController = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.paymentController;
        switch (i) {
            case 0:
                return a_2.b(str);
            case 1:
                return AppOpenAds.a(str);
            default:
                return str.concat(" - injectIntoActivity: root == null");
        }
    }
}
