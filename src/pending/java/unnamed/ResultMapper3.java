/*
 * Single-argument function whose behaviour depends on kind. It may ignore its input and run a
 * stored function, forward to a static banner or media call, or record adapter load info. It may
 * also turn a MaxAd into load info for a tracker. In that last case the parsed info is saved on
 * the tracker and, if the tracker has a callback, passed on as AdapterLoadInfo.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterProperty;
import com.weldedor.android.xmediator.core.banner.BannerAd;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultMapper3 implements Function1 {
    public final int kind;
    public final Object captured;

    public ResultMapper3(Object object, int kind) {
        this.kind = kind;
        this.captured = object;
    }

    @Override
    public final Object invoke(Object object) {
        Object object2;
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                Function0 function = (Function0) captured;
                // Null-checks the argument but otherwise ignores it; the result is the stored
                // function's return value.
                object.getClass();
                object2 = function.invoke();
                break;
            }
            case 1: {
                object2 = BannerAd.a((BannerAd) captured, (com.weldedor.android.xmediator.core.internal.zw) object);
                break;
            }
            case 2: {
                MediatorInterstitialAdapter adapter = (MediatorInterstitialAdapter) captured;
                AdapterLoadInfo info = (AdapterLoadInfo) object;
                info.getClass();
                // Wraps the info as an Updated property and returns Unit; a null info throws
                // before the assignment.
                adapter.loadInfoProperty = new MediationAdapterProperty.Updated<>(info);
                object2 = Unit.INSTANCE;
                break;
            }
            case 3: {
                object2 = com.inmobi.media.lt.a((int[]) captured, (com.inmobi.media.b8) object);
                break;
            }
            default: {
                // Every kind other than 0 to 3, negative ones included, treats the argument as a
                // MaxAd and the captured value as a MaxLoadTracker.
                MaxAd it = (MaxAd) object;
                MaxLoadTracker tracker = (MaxLoadTracker) captured;
                it.getClass();
                Either maybeLoadInfo = JsonUtils3.parseLoadInfo(it);
                // A parse error is passed to EitherKt.error and the method still returns Unit;
                // only an unrecognized Either subtype returns null.
                if (maybeLoadInfo instanceof Either.Error) {
                    EitherKt.error(((Either.Error) maybeLoadInfo).getError());
                } else if (maybeLoadInfo instanceof Either.Success) {
                    LoadInfo loadInfo = (LoadInfo) ((Either.Success) maybeLoadInfo).getValue();
                    // The tracker keeps the parsed info even when no callback is set.
                    tracker.loadInfo = loadInfo;
                    ResultMapper3 callback = tracker.loadCallback;
                    Unit unit = null;
                    if (callback != null) {
                        // A non-null loadInfo is reported with its ecpm under reported_ecpm, so
                        // ecpm 1.5 gives the map {reported_ecpm=1.5}; a null one yields an
                        // AdapterLoadInfo built entirely from defaults.
                        callback.invoke(loadInfo != null
                                ? new AdapterLoadInfo(loadInfo.creativeId, loadInfo.networkName,
                                MapsKt.mapOf(TuplesKt.to("reported_ecpm", Float.valueOf(loadInfo.ecpm))))
                                : new AdapterLoadInfo(null, null, null, 7, null));
                        unit = Unit.INSTANCE;
                    }
                    EitherKt.success(unit);
                } else {
                    Logger2.noBranchMatched();
                    return null;
                }
                object2 = Unit.INSTANCE;
            }
        }
        return object2;
    }
}
