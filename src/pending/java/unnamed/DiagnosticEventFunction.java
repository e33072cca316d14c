/*
 * Adapts two unrelated callbacks to one Kotlin one-argument function, with the behavior fixed by
 * the kind set in the constructor. Kind 0 hands a diagnostic event to a static method of the
 * repository and returns its result. Any other kind completes the pending call with null, ignores
 * the throwable it is given and returns Unit.
 */
package unnamed;

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiagnosticEventFunction implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * The handle argument is not stored; only the pending call is kept, and kind is set to 1.
     */
    public DiagnosticEventFunction(PendingCall pendingCall, PendingCall.Handle handle) {
        this.kind = 1;
        this.target = pendingCall;
    }

    public DiagnosticEventFunction(AndroidDiagnosticEventRepository repository) {
        this.kind = 0;
        this.target = repository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return AndroidDiagnosticEventRepository.d((AndroidDiagnosticEventRepository) this.target,
                        (DiagnosticEventRequestOuterClass.DiagnosticEvent) argument);
            default:
                PendingCall pendingCall = (PendingCall) this.target;
                Throwable error = (Throwable) argument;
                pendingCall.complete(null);
                return Unit.INSTANCE;
        }
    }
}
