/*
 * Wraps one argument and an integer selector into a no-argument Kotlin function. invoke casts the
 * argument to the type its branch expects and either forwards it to a static helper or builds a
 * string itself. Three branches compute inline: case 2 slices part of a request URL between the
 * first '/' after the origin and any '#', and cases 9 and 10 build zone-id log messages. There are
 * thirteen numbered cases plus a default branch.
 */
package unnamed;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.xmediator.core.internal.cb0;
import com.weldedor.android.xmediator.unityproxy.fullscreen.AppOpenAdsProxy;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DispatchFunction0 implements Function0 {

    /**
     * Picks the branch in invoke; values 0 to 12 have their own case, and every other value
     * reaches the default branch.
     */
    public final int type;
    /**
     * Cast only inside invoke, so an argument that does not match its selector fails with
     * ClassCastException when the function runs, not when it is built.
     */
    public final Object argument;

    public DispatchFunction0(Object argument, int type) {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object argument = this.argument;
        switch (type) {
            case 0:
                return AppOpenAdsProxy.e((Activity) argument);
            case 1:
                return HandleInvocationsFromAdViewer.s((HandleInvocationsFromAdViewer) argument);
            case 2:
                RequestInfo requestInfo = (RequestInfo) argument;
                String url = requestInfo.url;

                // skip the scheme and the "://" that follows it
                int schemeEnd = requestInfo.origin.value.length() + 3;

                // The search starts at schemeEnd, for example index 8 when the origin value has
                // five characters; a -1 result ends the branch with an empty string.
                int pathStart = StringsKt.I(url, '/', schemeEnd, 4);

                if (pathStart == -1) {
                    return "";
                }

                int queryStart = StringsKt.I(url, '#', pathStart, 4);

                // Without a '#', everything from pathStart to the end is returned; otherwise the
                // slice stops just before the '#', which is left out.
                return queryStart == -1 ? url.substring(pathStart) : url.substring(pathStart, queryStart);
            case 3:
                return DeveloperSettingsScreen.h((DeveloperSettingsScreen) argument);
            case 4:
                return cb0.b((com.weldedor.android.xmediator.core.internal.fc0) argument);
            case 5:
                return com.weldedor.android.xmediator.core.internal.im.a((AdapterExpirationInfo) argument);
            case 6:
                return com.weldedor.android.xmediator.core.internal.lz.d((String) argument);
            case 7:
                return com.weldedor.android.xmediator.core.internal.nq0.b((com.weldedor.android.xmediator.core.internal.d5) argument);
            case 8:
                return com.weldedor.android.xmediator.core.internal.v80.a((com.weldedor.android.xmediator.core.internal.v80) argument);
            case 9:
                // Cases 9 and 10 only build log text; case 10 reads the zone id through the
                // request's ad unit.
                return "adDisplayed zoneId: " + ((AppLovinAd) argument).getZoneId();
            case 10:
                return "onShowed zoneId: ".concat(((AdLoadRequest) argument).adUnit.zoneId);
            case 11:
                return com.chartboost.sdk.impl.n1.e((com.chartboost.sdk.impl.n1) argument);
            case 12:
                return com.chartboost.sdk.impl.od.i((com.chartboost.sdk.impl.od) argument);
            default:
                return com.inmobi.media.xh0.n((com.inmobi.media.xh0) argument);
        }
    }
}
