package unnamed;

import com.applovin.mediation.MaxError;
import com.weldedor.android.xmediator.core.internal.CachedResponseRepository;
import com.weldedor.android.xmediator.core.internal.SemaphoreLogger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * Lazily runs one of several two-argument calls chosen by opcode. Both captured values are cast
 * per opcode, and a mismatch throws only when invoke runs. The opcode is the first constructor
 * argument.
 */
public final class ActionDispatcher2 implements Function0 {
    public final int opcode;
    public final Object first;
    public final Object second;

    public ActionDispatcher2(int i, Object obj, Object obj2) {
        this.opcode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 2:
                return CachedResponseRepository.savingTtlMessage((Long) this.first, (String) this.second);

            case 3:
                return SemaphoreLogger.debugMessage((String) this.first, (Function0) this.second);

            case 5:
                {
                    // Builds a log line only; nothing is reported or rethrown.
                    AppLovinInterstitialAdapter adapter = (AppLovinInterstitialAdapter) this.first;
                    MaxError error = (MaxError) this.second;
                    return adapter.describe() + " onAdLoadFailed with error: " + AdUtils.formatError(error);
                }

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
