package unnamed;

import com.hyprmx.android.sdk.core.HyprMXIf;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Tells the HyprMX audio listener that ad audio has ended. It never suspends.
 */
public final class AudioAdEndCoroutine extends SuspendLambda implements Function2 {
    public AudioAdEndCoroutine(int i, ContinuationCallback continuation) {
        super(i, continuation);
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuation) {
        return new AudioAdEndCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ContinuationCallback continuation = (ContinuationCallback) obj2;
        // Each invoke builds a new instance and runs it at once.
        return new AudioAdEndCoroutine(2, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HyprMXIf.HyprMXAudioAdListener hyprMXAudioAdListener = HyprMXSdkHolder.instance.audioAdListener;
        // Does nothing when no audio listener is set.
        if (hyprMXAudioAdListener != null) {
            hyprMXAudioAdListener.onAdAudioEnd();
        }
        return Unit.INSTANCE;
    }
}
