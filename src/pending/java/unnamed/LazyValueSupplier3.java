/*
 * Packs thirteen zero-argument suppliers into one Kotlin Function0 chosen by mode, each casting
 * the single captured target to its own type. Most cases call a static method of the target's
 * type. Three cases work inline: they tell a rewarded listener the ad was shown, pull the password
 * text out of a parsed URL, or format a click log line. Mode 12, and any value above it or below
 * 0, falls to the default.
 */
package unnamed;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.inmobi.media.sc0;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class LazyValueSupplier3 implements Function0 {
    public final int mode;
    public final Object target;

    public LazyValueSupplier3(Object transform, int chunk) {
        this.mode = chunk;
        this.target = transform;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) target);
            case 1:
                return HandleInvocationsFromAdViewer.w((HandleInvocationsFromAdViewer) target);
            case 2:
                RewardedAdapter2.RewardedListenerAdapter adapter = (RewardedAdapter2.RewardedListenerAdapter) target;
                adapter.unityListener.onShowed();
                // Returns Unit so the function still yields a value after the side effect.
                return Unit.INSTANCE;
            case 3:
                // Extracts the password between the scheme's ':' and the '@'.
                ParsedUrl args = (ParsedUrl) target;
                String url = args.url;
                String prefix = args.password;
                // A null password yields null; an empty one yields an empty string at once without
                // searching the URL.
                if (prefix != null) {
                    if (prefix.length() == 0) {
                        return "";
                    }
                    // The first search starts at the scheme name length plus three, for example 6
                    // for a three-letter scheme, and the text returned lies strictly between the
                    // two positions found.
                    int index = StringsKt.I(url, ':', args.scheme.name.length() + 3, 4);
                    int num = StringsKt.I(url, '@', 0, 6);
                    return url.substring(index + 1, num);
                }
                return null;
            case 4:
                return DeveloperSettingsScreen.c((Activity) target);
            case 5:
                return com.weldedor.android.xmediator.core.internal.cd.c((com.weldedor.android.xmediator.core.internal.m90) target);
            case 6:
                return com.weldedor.android.xmediator.core.internal.gz.a((com.weldedor.android.xmediator.core.internal.gz) target);
            case 7:
                return com.weldedor.android.xmediator.core.internal.te0.b((com.weldedor.android.xmediator.core.internal.ve0) target);
            case 8:
                AppLovinAd event = (AppLovinAd) target;
                StringBuilder buffer = new StringBuilder("adClicked zoneId: ");
                // A null ad still produces the line, with null printed as the zone id.
                buffer.append(event != null ? event.getZoneId() : null);
                return buffer.toString();
            case 9:
                return com.chartboost.sdk.impl.n1.b((com.chartboost.sdk.impl.n1) target);
            case 10:
                return com.chartboost.sdk.impl.od.g((com.chartboost.sdk.impl.od) target);
            case 11:
                return sc0.a((com.inmobi.media.gn) target);
            default:
                return com.inmobi.media.xh0.k((com.inmobi.media.xh0) target);
        }
    }
}
