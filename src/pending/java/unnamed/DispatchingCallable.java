/*
 * Zero-argument function that performs one action chosen by kind on two stored objects and returns
 * its result. Kinds 0 and 1 convert an ImpressionData into a DTO and hand it to a listener held by
 * an app-open or interstitial bridge, returning Unit. Kinds 2 to 4 return whatever their static
 * helpers return. Any other kind builds a message for a failed ad display. Mismatched kind and
 * types make the casts throw.
 */
package unnamed;

import com.applovin.mediation.MaxError;
import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingCallable implements Function0 {
    public final int kind;
    public final Object payload;
    public final Object collaborator;

    public DispatchingCallable(int kind, Object payload, Object collaborator) {
        this.kind = kind;
        this.payload = payload;
        this.collaborator = collaborator;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object collaborator = this.collaborator;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                AppOpenBridge.ListenerBridge listenerBridge = (AppOpenBridge.ListenerBridge)payload;
                ImpressionData impressionData = (ImpressionData)collaborator;
                listenerBridge.unityListener.onImpression(ImpressionDataDto.Companion.from(impressionData));
                // Unit is returned because Function0 needs a value even when the case only has a
                // side effect.
                return Unit.INSTANCE;
            }
            case 1: {
                InterstitialBridge.ListenerAdapter listenerAdapter = (InterstitialBridge.ListenerAdapter)payload;
                ImpressionData impressionData = (ImpressionData)collaborator;
                listenerAdapter.listener.onImpression(ImpressionDataDto.Companion.from(impressionData));
                return Unit.INSTANCE;
            }
            case 2: {
                return LegacyLoadUseCase.b((LegacyLoadUseCase)payload, (AdObject)collaborator);
            }
            case 3: {
                return com.weldedor.android.xmediator.core.internal.fx.a((com.weldedor.android.xmediator.core.internal.fx)payload,
                        (Function0)collaborator);
            }
            case 4: {
                return com.weldedor.android.xmediator.core.internal.n4.a((com.weldedor.android.xmediator.core.internal.n4)payload,
                        (com.weldedor.android.xmediator.core.internal.l0)collaborator);
            }
        }
        // Fallback for every kind other than 0 to 4: it only returns the text "<prefix>
        // onAdDisplayFailed with error: <description>" and does not log it.
        AdapterAdHolder adapterAdHolder = (AdapterAdHolder)payload;
        MaxError error = (MaxError)collaborator;
        return adapterAdHolder.logPrefix() + " onAdDisplayFailed with error: " + JsonUtils3.describeError(error);
    }
}
