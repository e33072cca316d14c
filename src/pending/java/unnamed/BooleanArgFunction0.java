/*
 * Puts one of three calls that each take the captured boolean behind a single Function0; caseId
 * picks which call invoke makes.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.xmediator.core.internal.t60;

import kotlin.jvm.functions.Function0;

public final class BooleanArgFunction0 implements Function0 {
    public final int caseId;
    public final boolean flag;

    public BooleanArgFunction0(final boolean flag, final int caseId) {
        this.caseId = caseId;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 have their own targets; every other caseId, not just 2, reaches the default
        // call.
        switch (caseId) {
            case 0:
                return WebViewAdPlayer.k(flag);
            case 1:
                return DeveloperSettingsScreen.b(flag);
            default:
                return t60.a(flag);
        }
    }
}
