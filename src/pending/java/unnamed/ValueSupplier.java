/*
 * Deferred zero-argument call that pairs a stored value with a kind. invoke casts the value to the
 * type the chosen branch needs and returns that branch's result. Every kind but 10 names one
 * static call, kind 10 builds text itself, and any kind outside 0 to 13 falls through to wt.a. A
 * value whose type does not match its kind fails with ClassCastException when invoked, not when
 * built.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.HttpError;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.weldedor.android.xmediator.core.api.XMediatorAds;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.xmediator.core.internal.qj0;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * The value is held by reference, so the branch sees its state at invoke time rather than at
     * construction.
     */
    public ValueSupplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Banner.a((com.weldedor.android.xmediator.core.internal.d10) this.value);
            case 1:
                return com.moloco.sdk.internal.publisher.n.l((com.moloco.sdk.internal.publisher.n) this.value);
            case 2:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.a_2.a_3.a((Context) this.value);
            // Kinds 3 to 6 take a settings object or an error: an InitSettings, any Exception
            // subtype, an HttpError and a CorruptionException.
            case 3:
                return XMediatorAds.b((InitSettings) this.value);
            case 4:
                return DeveloperSettingsHelper.f((Exception) this.value);
            case 5:
                return com.weldedor.android.xmediator.core.internal.e00.a((HttpError) this.value);
            case 6:
                return com.weldedor.android.xmediator.core.internal.fh.b((CorruptionException) this.value);
            case 7:
                return com.weldedor.android.xmediator.core.internal.om0.c((com.weldedor.android.xmediator.core.internal.om0) this.value);
            case 8:
                return com.weldedor.android.xmediator.core.internal.w6.a((com.weldedor.android.xmediator.core.internal.w6) this.value);
            case 9:
                return com.weldedor.android.xmediator.core.internal.yn.b((qj0) this.value);
            case 10:
                // Builds text from the request's zone id: a zone id z1 gives "preloadedAds hasAd
                // for zoneId: z1". A null id makes concat throw NullPointerException.
                return "preloadedAds hasAd for zoneId: ".concat(((AdLoadRequest) this.value).zone.id);
            case 11:
                return com.inmobi.media.jx.f((com.inmobi.media.jx) this.value);
            case 12:
                return com.ironsource.m6.M((com.ironsource.m6) this.value);
            case 13:
                return com.inmobi.media.u90.r((com.inmobi.media.u90) this.value);
            default:
                return com.inmobi.media.wt.a((com.inmobi.media.wt) this.value);
        }
    }
}
