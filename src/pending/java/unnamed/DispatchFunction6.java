package unnamed;

import androidx.datastore.core.CorruptionException;

import com.appsflyer.internal.AFd1ySDK;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 that stands in for three call sites. The kind picks the static target, and the
 * input is cast to that target's type.
 */
public final class DispatchFunction6 implements Function1 {
    public final int kind;

    public DispatchFunction6(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return UniversalRequestDataStoreProvider.b((CorruptionException) input);
            case 1:
                return AFd1ySDK.B((AFd1ySDK) input);
            // Every kind other than 0 or 1 lands here.
            default:
                return com.weldedor.android.xmediator.core.internal.cn0.a((UserProperties) input);
        }
    }
}
