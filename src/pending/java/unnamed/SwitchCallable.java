/*
 * Defers one of several calls behind a no-argument Kotlin function. caseId picks the branch, and
 * the single stored receiver is cast to the type that branch needs. A receiver of the wrong type
 * fails with ClassCastException only when invoke runs. Case 1 is the only branch with inline
 * logic: it builds the header set for a gzip-compressed body from its original body's headers.
 */
package unnamed;

import com.chartboost.sdk.ads.Rewarded;
import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.LoadError;
import com.drabenex.xmediator.core.domain.native_.NativeAd;
import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c$a;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositoryMetricsSectionView;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.presentation.AdQualityViewModel;
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingTool;
import com.weldedor.android.xmediator.core.internal.t60;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchCallable implements Function0 {
    public final int caseId;
    public final Object receiver;

    /**
     * The receiver comes first here and the caseId second.
     */
    public SwitchCallable(Object receiver, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch returns its call's result unchanged.
        switch (this.caseId) {
            case 0:
                return Banner.b((LoadError) this.receiver);
            case 1:
                {
                    CompressedBody body = (CompressedBody) this.receiver;
                    HeaderBuilder headers = new HeaderBuilder(0);
                    OutgoingBody original = body.original;
                    HeaderValues originalHeaders = original.getHeaders();
                    HeaderFilter filter = new HeaderFilter();
                    // Copy the original headers that pass the filter.
                    originalHeaders.forEachEntry(new FilteredHeaderCopier(headers, filter));
                    // Appended after the filtered copy, so the compressed body always declares
                    // gzip encoding.
                    headers.append("Content-Encoding", "gzip");
                    // Vary is read again from the original headers, not from the filtered copy.
                    String vary = original.getHeaders().get("Vary");
                    // An existing Vary is extended, so "Origin" becomes "Origin, Accept-Encoding".
                    // Without one, the value is just "Accept-Encoding".
                    headers.append("Vary", vary != null ? vary.concat(", Accept-Encoding") : "Accept-Encoding");
                    return headers.build();
                }
            case 2:
                return ProcessDataManagerImpl.b((ProcessDataManagerImpl) this.receiver);
            case 3:
                return Rewarded.a((Rewarded) this.receiver);
            case 4:
                return XMediatorAdsProxy.j((Long) this.receiver);
            case 5:
                return com.chartboost.sdk.impl.bh.a((com.chartboost.sdk.impl.q1) this.receiver);
            case 6:
                return com.moloco.sdk.internal.ilrd.provider.a_2.c((com.moloco.sdk.internal.ilrd.provider.a_2) this.receiver);
            case 7:
                return c$a.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c) this.receiver);
            case 8:
                return AdRepositoryMetricsSectionView.a((Function1) this.receiver);
            case 9:
                return DeveloperSettingsScreen.l((DeveloperSettingsScreen) this.receiver);
            case 10:
                return AdQualityViewModel.b((AdQualityViewModel) this.receiver);
            case 11:
                return TestingTool.FairBidTestingTool.a((Exception) this.receiver);
            case 12:
                return com.weldedor.android.xmediator.core.internal.d7.a((SecurityException) this.receiver);
            case 13:
                return com.weldedor.android.xmediator.core.internal.k1.a((com.weldedor.android.xmediator.core.internal.k1) this.receiver);
            case 14:
                return com.weldedor.android.xmediator.core.internal.n9.b((com.weldedor.android.xmediator.core.internal.n9) this.receiver);
            case 15:
                return t60.a((NativeAd) this.receiver);
            default:
                // Every caseId not matched above, including negatives and values above 15, lands
                // here instead of raising an error.
                return com.weldedor.android.xmediator.core.internal.zt.a((com.weldedor.android.xmediator.core.internal.yt) this.receiver);
        }
    }

}
