/*
 * A Kotlin function that turns the stored text into a result chosen by id. Ids 0 to 2 pass the
 * text to helper methods.
 */
package unnamed;

import com.drabenex.xmediator.mediation.applovin.max.aps.MaxMediationAPS;
import com.weldedor.android.xmediator.core.api.AppOpenAds;

import kotlin.jvm.functions.Function0;

public final class StringSupplier implements Function0 {
    public final int id;
    public final String text;

    public StringSupplier(String str, int i) {
        this.id = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        String str = this.text;
        switch (i) {
            case 0:
                return MaxMediationAPS.b(str);
            case 1:
                return AppOpenAds.b(str);
            case 2:
                return com.weldedor.android.xmediator.core.internal.g4.b(str);
            default:
                // Any other id appends a fixed retry note. For example, "ad" becomes "ad - WebView
                // not found yet; will retry". A null text throws here.
                return str.concat(" - WebView not found yet; will retry");
        }
    }
}
