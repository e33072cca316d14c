/*
 * Zero-argument callback whose integer tag picks one of nineteen actions. Each action casts the
 * stored target to a specific type and returns the result of a single call that takes it. Tags 0
 * to 17 have their own cases, and every other tag falls to the default. Each branch casts without
 * checking, so whoever constructs an instance must pair the tag with a target of the matching
 * type.
 */
package unnamed;

import com.inmobi.media.p6;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus;
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.view.IntegrationReportActivity;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DelegatingInvoker2 implements Function0 {
    public final int tag;
    public final Object target;

    public DelegatingInvoker2(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // A mismatched tag and target fails here with ClassCastException, not with a descriptive
        // error.
        switch (this.tag) {
            case 0: {
                AdObject adObject = (AdObject) this.target;
                return HandleInvocationsFromAdViewer.Q(adObject);
            }
            case 1: {
                ServicesRegistry serviceProvider = (ServicesRegistry) this.target;
                return ServiceProvider.r3(serviceProvider);
            }
            case 2: {
                RegistryHolder registryHolder = (RegistryHolder) this.target;
                // Each invoke calls resolve again; nothing is cached in this class.
                return registryHolder.registry.resolve();
            }
            case 3: {
                com.moloco.sdk.acm.services.g configuration = (com.moloco.sdk.acm.services.g) this.target;
                return com.moloco.sdk.acm.services.g.a(configuration);
            }
            case 4: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e config =
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e) this.target;
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e.e(config);
            }
            case 5: {
                NetworkStatus.Successful status = (NetworkStatus.Successful) this.target;
                return IntegrationReportActivity.a(status);
            }
            case 6: {
                LinkedHashSet placements = (LinkedHashSet) this.target;
                return com.weldedor.android.xmediator.core.internal.kk.a(placements);
            }
            case 7: {
                String id = (String) this.target;
                return com.weldedor.android.xmediator.core.internal.m3.a(id);
            }
            case 8: {
                ComponentKey id = (ComponentKey) this.target;
                return com.weldedor.android.xmediator.core.internal.o70.b(id);
            }
            case 9: {
                com.weldedor.android.xmediator.core.internal.tr detector = (com.weldedor.android.xmediator.core.internal.tr) this.target;
                return com.weldedor.android.xmediator.core.internal.tr.a(detector);
            }
            case 10: {
                List attachedModuleIds = (List) this.target;
                return com.weldedor.android.xmediator.core.internal.yn.a(attachedModuleIds);
            }
            case 11: {
                AppLovinNativeAdapter adapter = (AppLovinNativeAdapter) this.target;
                // Returns whatever logMessage returns for the fixed text "Expired".
                return adapter.logMessage("Expired");
            }
            case 12: {
                com.inmobi.media.jx jxInstance = (com.inmobi.media.jx) this.target;
                return com.inmobi.media.jx.g(jxInstance);
            }
            case 13: {
                com.chartboost.sdk.impl.n1 adPlacer = (com.chartboost.sdk.impl.n1) this.target;
                return com.chartboost.sdk.impl.n1.h(adPlacer);
            }
            case 14: {
                RewardedAdState ad = (RewardedAdState) this.target;
                // Passes a builder seeded with the prefix, the ad's zone id and the suffix to
                // appendTwoStrings, so a zone "z1" gives text like "Rewarded zoneId: z1 already
                // loaded".
                return ImageDecoderAdapter.appendTwoStrings(new StringBuilder("Rewarded zoneId: "), ad.zone.id, " already loaded");
            }
            case 15: {
                p6 p6Var = (p6) this.target;
                return p6.e(p6Var);
            }
            case 16: {
                com.inmobi.media.r3 r3Var = (com.inmobi.media.r3) this.target;
                return com.inmobi.media.r3.d(r3Var);
            }
            case 17: {
                com.inmobi.media.u90 u90Instance = (com.inmobi.media.u90) this.target;
                return com.inmobi.media.u90.l(u90Instance);
            }
            // Any tag outside 0 to 17 lands here, so an unknown tag throws ClassCastException
            // unless the target happens to be of this type.
            default: {
                com.inmobi.media.xh0 xh0Var = (com.inmobi.media.xh0) this.target;
                return com.inmobi.media.xh0.g(xh0Var);
            }
        }
    }
}
