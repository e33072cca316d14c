/*
 * Packs many zero-argument callbacks into one Kotlin Function0. The constructor stores an action
 * number and a target object; invoke casts the target to the type that action expects and returns
 * the result of a single static call, or for action 3 the target's resolve(). Actions 0 to 13 are
 * matched exactly.
 */
package unnamed;

import com.chartboost.sdk.ads.Rewarded;
import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.BannerKt;
import com.drabenex.xmediator.core.api.Native;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.ironsource.A;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.services.ads.offerwall.OfferwallEvent;

import kotlin.jvm.functions.Function0;

public final class SwitchFunction3 implements Function0 {
    public final int action;
    public final Object target;

    /**
     * The caller must pair each action with a target of the matching type; a mismatch surfaces as
     * a ClassCastException only when invoke runs.
     */
    public SwitchFunction3(Object object, int i) {
        this.action = i;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return A.d((Function0)this.target);
            case 1:
                return Banner.a((BannerAdapter)this.target);
            case 2:
                return BannerKt.a((com.weldedor.android.xmediator.core.internal.fn0)this.target);
            case 3:
                // Action 3 casts the target to ValueProvider and then to its Deferred type, and
                // returns resolve() rather than a static call.
                return ((ValueProvider.Deferred)(ValueProvider)this.target).resolve();
            case 4:
                return HandleInvocationsFromAdViewer.M((HandleInvocationsFromAdViewer)this.target);
            case 5:
                return Native.c((Native)this.target);
            case 6:
                return Rewarded.b((Rewarded)this.target);
            case 7:
                return WebViewAdPlayer.f((OfferwallEvent)this.target);
            case 8:
                // Action 8 needs a boxed Integer target; a null target passes the cast unchanged.
                return com.weldedor.android.xmediator.core.internal.ao.b((Integer)this.target);
            case 9:
                // Action 9 passes the target without any cast, so any object type is accepted.
                return com.weldedor.android.xmediator.core.internal.ca0.a(this.target);
            case 10:
                return com.weldedor.android.xmediator.core.internal.qd.c((com.weldedor.android.xmediator.core.internal.kr0)this.target);
            case 11:
                return com.inmobi.media.fm0.a((com.inmobi.media.fm0)this.target);
            case 12:
                return com.chartboost.sdk.impl.od.f((com.chartboost.sdk.impl.od)this.target);
            case 13:
                return com.inmobi.media.r2.a((com.inmobi.media.r2)this.target);
            // The default branch also catches negative and out-of-range action values, each of
            // which is sent to this call.
            default:
                return com.chartboost.sdk.impl.s1.h((com.chartboost.sdk.impl.s1)this.target);
        }
    }
}
