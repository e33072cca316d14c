/*
 * A one-argument Kotlin function bound to a source object. Kind 0 forwards a CMPError to
 * CMPProviderProxy.a, with the source as a UnityShowPrivacyFormCallback. Any other kind forwards a
 * CorruptionException to JavaDataStorage.b, with the source as a JavaDataStorage.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import com.drabenex.android.xmediator.unityproxy.cmp.CMPProviderProxy;
import com.drabenex.android.xmediator.unityproxy.cmp.UnityShowPrivacyFormCallback;
import com.drabenex.xmediator.core.domain.cmp.CMPError;
import com.google.firebase.datastorage.JavaDataStorage;

import kotlin.jvm.functions.Function1;

public final class ErrorHandlerFunction2 implements Function1 {
    public final int kind;
    /**
     * Its runtime type must match kind; it is cast only inside invoke, so a mismatch fails there.
     */
    public final Object source;

    public ErrorHandlerFunction2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                return CMPProviderProxy.a((UnityShowPrivacyFormCallback)this.source, (CMPError)p0);
            }
            default: {
                return JavaDataStorage.b((JavaDataStorage)this.source, (CorruptionException)p0);
            }
        }
    }
}
