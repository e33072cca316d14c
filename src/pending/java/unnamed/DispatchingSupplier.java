/*
 * One zero-argument Kotlin function type that stands in for ten different deferred calls. The
 * constructor stores a target object and a case number. invoke casts the target to the type that
 * case expects and passes it to the matching static method, returning whatever that method
 * returns.
 */
package unnamed;

import android.app.Activity;
import android.os.strictmode.Violation;
import android.view.View;

import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.MetaViaAdMobNetworkStatusProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializersCacheKt;

public final class DispatchingSupplier implements Function0 {
    /**
     * Selects the branch in invoke: 0 through 8 each pick a specific call, and any other value,
     * including negatives, reaches the default branch.
     */
    public final int kind;
    /**
     * Handed to the chosen call after a cast, so its runtime type must match the case, or invoke
     * throws ClassCastException.
     */
    public final Object target;

    public DispatchingSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return HandleInvocationsFromAdViewer.E((HandleInvocationsFromAdViewer) obj);
            case 1:
                return SerializersCacheKt.f((List) obj);
            case 2:
                return WebViewAdPlayer.j((byte[]) obj);
            case 3:
                return com.inmobi.media.a1.b((com.inmobi.media.a1) obj);
            case 4:
                return DeveloperSettingsScreen.b((Activity) obj);
            case 5:
                return MetaViaAdMobNetworkStatusProvider.c((Exception) obj);
            case 6:
                return com.weldedor.android.xmediator.core.internal.am0.d((Violation) obj);
            case 7:
                return com.weldedor.android.xmediator.core.internal.c20.b((com.weldedor.android.xmediator.core.internal.c20) obj);
            case 8:
                return com.weldedor.android.xmediator.core.internal.y50.a((View) obj);
            default:
                return com.chartboost.sdk.impl.s1.r((com.chartboost.sdk.impl.s1) obj);
        }
    }
}
