/*
 * Supplies a value chosen by the kind fixed at construction. Kinds 0 to 9 each return the result
 * of a different static call into bundled SDK classes. Any other kind returns a fixed message
 * about an empty country code. Nothing is cached, so each invoke repeats its call.
 */
package unnamed;

import com.ironsource.T;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.weldedor.android.xmediator.core.api.BannerAds;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;

import kotlin.jvm.functions.Function0;

public final class SdkValueSupplier implements Function0 {
    public final int kind;

    public SdkValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Negative kinds and kinds above 9 fall out of the switch and get the message string.
        switch (kind) {
            case 0:
                return IronSourceThreadManager.t();
            case 1:
                return T.j();
            case 2:
                return com.moloco.sdk.internal.error.crash.anr.a.a();
            case 3:
                return com.moloco.sdk.service_locator.a.b.l();
            case 4:
                return BannerAds.b();
            case 5:
                return DeveloperSettingsHelper.d();
            case 6:
                return com.weldedor.android.xmediator.core.internal.b80.c();
            case 7:
                return com.weldedor.android.xmediator.core.internal.eh.j2();
            case 8:
                return com.weldedor.android.xmediator.core.internal.nq0.d();
            case 9:
                return com.inmobi.media.pn0.a();
        }
        InitLogger logger = InitLogger.INSTANCE;
        return "Country code EMPTY (possible network failure during init)";
    }
}
