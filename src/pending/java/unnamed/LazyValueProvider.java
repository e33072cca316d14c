/*
 * Supplies a value computed on demand. invoke casts target to the type its kind expects and then
 * either computes the value inline (kinds 0, 1, 3 and 15) or returns the result of a static
 * helper. Nothing is cached, so each call recomputes. Kinds above 17 fall to the default helper.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.drabenex.android.xmediator.unityproxy.dto.ConsentInformationDto;
import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.f$b;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.presentation.AdQualityViewModel;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LazyValueProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ResourceHolder holder = (ResourceHolder) this.target;
                DefaultProvider.Companion companion = DefaultProvider.DEFAULT;
                HeaderFilter2 headerFilter = new HeaderFilter2(0);
                ResponseBody2 responseBody = holder.response;
                BaseMarker baseMarker = responseBody.headers();
                FilterRule headerFilterAction = new FilterRule(0);
                baseMarker.getClass();
                // Copies the response's header entries into the new header set, passing each entry
                // through a HeaderFilterAction built from the filter and a FilterRule.
                baseMarker.forEachEntry(new HeaderFilterAction(headerFilter, headerFilterAction));
                List<String> list = Constants.HEADERS;
                // Throws NullPointerException when the holder has no config.
                holder.config.getClass();
                headerFilter.append("Content-Encoding", "gzip");
                String str = responseBody.headers().get("Vary");
                // Extends Vary rather than replacing it: an upstream "Origin" becomes "Origin,
                // Accept-Encoding", and a missing Vary becomes "Accept-Encoding".
                headerFilter.append("Vary", str != null ? str.concat(", Accept-Encoding") : "Accept-Encoding");
                return headerFilter.build();
            case 1:
                return "Show autorefresh success. { layout: " + ((com.weldedor.android.xmediator.core.internal.c70) this.target).a.getLayout() + " }";
            case 2:
                return ProcessDataManagerImpl.a((ProcessDataManagerImpl) this.target);
            case 3:
                ArrayList list2 = (ArrayList) this.target;
                if (list2.isEmpty()) {
                    // An empty list returns EmptyList.b before either end is inspected.
                    return EmptyList.b;
                }
                int subListLen = list2.size();
                // The leading element is dropped only when the element CollectionsKt.S returns is
                // empty and more than one element exists; the trailing one is dropped when the
                // element from CollectionsKt.Y is empty.
                boolean first = ((CharSequence) CollectionsKt.S(list2)).length() == 0 && list2.size() > 1;
                if (((CharSequence) CollectionsKt.Y(list2)).length() == 0) {
                    subListLen--;
                }
                // With three elements and both checks true this is subList(1, 2), one element. A
                // single-element list whose Y element is empty gives subList(0, 0), an empty view.
                // The result is a view backed by target, not a copy.
                return list2.subList(first ? 1 : 0, subListLen);
            case 4:
                return WebViewAdPlayer.c((byte[]) this.target);
            case 5:
                return XMediatorAdsProxy.n((ConsentInformationDto) this.target);
            case 6:
                return com.moloco.sdk.internal.ilrd.provider.b.c((com.moloco.sdk.internal.ilrd.provider.b) this.target);
            case 7:
                return f$b.a((State) this.target);
            case 8:
                return AdQualityViewModel.d((AdQualityViewModel) this.target);
            case 9:
                return com.weldedor.android.xmediator.core.internal.av.a((Long) this.target);
            case 10:
                return com.weldedor.android.xmediator.core.internal.k8.a((Exception) this.target);
            case 11:
                return com.weldedor.android.xmediator.core.internal.qd.c((com.weldedor.android.xmediator.core.internal.c50) this.target);
            case 12:
                return com.weldedor.android.xmediator.core.internal.v30.a((Map) this.target);
            case 13:
                return com.inmobi.media.k30.f((String) this.target);
            case 14:
                return com.chartboost.sdk.impl.m3.b((com.chartboost.sdk.impl.m3) this.target);
            case 15:
                // Appends to the adapter's own description, so "X" becomes "X - disable auto
                // retry".
                return ((AppOpenAdAdapter) this.target).describe().concat(" - disable auto retry");
            case 16:
                return com.chartboost.sdk.impl.od.j((com.chartboost.sdk.impl.od) this.target);
            case 17:
                return com.chartboost.sdk.impl.s1.f((com.chartboost.sdk.impl.s1) this.target);
            default:
                return com.inmobi.media.xh0.e((com.inmobi.media.xh0) this.target);
        }
    }
}
