/*
 * Kotlin one-argument function that takes a SafeContinuation, has the adapter's callback factory
 * build an AdLoadCallback pairing that continuation with the adapter, and returns Unit.
 */
package unnamed;

import com.drabenex.xmediator.core.utils.SafeContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinuationResumer implements Function1 {
    public final WrappedCallbackAdapter adapter;

    public ContinuationResumer(WrappedCallbackAdapter wrappedCallbackAdapter) {
        this.adapter = wrappedCallbackAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SafeContinuation safeContinuation = (SafeContinuation) obj;
        // getClass() works as a null check: a null argument throws NullPointerException before any
        // callback is created.
        safeContinuation.getClass();
        WrappedCallbackAdapter wrappedCallbackAdapter = this.adapter;
        wrappedCallbackAdapter.callbackFactory.create(new AdLoadCallback(wrappedCallbackAdapter, safeContinuation));
        return Unit.INSTANCE;
    }
}
