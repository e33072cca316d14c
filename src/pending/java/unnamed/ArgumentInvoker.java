package unnamed;

import com.applovin.mediation.MaxAd;
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterConfiguration;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.internal.ed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of four calls until invoke(); flag selects the call, and receiver and response are
 * cast to the types that call needs. Flags 0 to 2 call static helpers, and every other value
 * builds a load log message from a CallbackFactory and a MaxAd.
 */
public final class ArgumentInvoker implements Function0 {
    public final int flag;
    public final Object receiver;
    public final Object response;

    /**
     * The flag comes first here, while the related classes take their receiver first.
     */
    public ArgumentInvoker(int n, Object object, Object object2) {
        this.flag = n;
        this.receiver = object;
        this.response = object2;
    }

    @Override
    public final Object invoke() {
        int n = this.flag;
        Object object = this.response;
        Object object2 = this.receiver;
        switch (n) {
            case 0: {
                HandleInvocationsFromAdViewer handleInvocationsFromAdViewer = (HandleInvocationsFromAdViewer)object2;
                // The helper takes the ad object first and the handler second, which is the
                // reverse of the field order.
                return HandleInvocationsFromAdViewer.n((AdObject)object, handleInvocationsFromAdViewer);
            }
            case 1: {
                return com.drabenex.xmediator.core.domain.mediation.a_2.a((MediationAdapterConfiguration)object2, (List)object);
            }
            case 2: {
                return com.weldedor.android.xmediator.core.internal.k.a((com.weldedor.android.xmediator.core.internal.k)object2, (ed)object);
            }
            default: {
                CallbackFactory callbackFactory = (CallbackFactory)object2;
                MaxAd maxAd = (MaxAd)object;
                // For example, a factory named "X" yields "X - Loaded  with bidInfo: " followed by
                // AdUtils.describeBidInfo of the ad.
                return callbackFactory.getName() + " - Loaded  with bidInfo: " + AdUtils.describeBidInfo(maxAd);
            }
        }
    }
}
