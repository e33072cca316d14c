/*
 * Zero-argument function whose type code decides, at invoke time, what runs on the stored target.
 * Type 1 notifies a banner listener's Unity listener. Types 9 and 10 build log text. Any other
 * code treats the target as a RewardedAdLoader.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionSupplier implements Function0 {
    public final int type;
    public final Object target;

    public DeferredActionSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 1:
                ((BannerAdContainer.BannerListenerAdapter) obj).unityListener.onShowed();
                // Unit is returned so that this side-effect case fits the same Function0 result as
                // the string-producing cases.
                return Unit.INSTANCE;
            case 9:
                return ((AppLovinNativeAdapter) obj).logMessage("Disabling auto retry");
            case 10:
                return ((AppOpenAdAdapter) obj).describe().concat(" onAdHidden");
            // Type 0, or any code other than 1, 9 and 10, lands here. A target of another class
            // then fails with ClassCastException.
            default:
                RewardedAdLoader adLoader = (RewardedAdLoader) obj;
                return adLoader.describe().concat(" onAdHidden");
        }
    }
}
