/*
 * Exposes a consent-status reader to a QuickJsEngine registry under the name
 * "HYPRNativeConsentController". On every call the status is read from the consent manager of the
 * shared HyprMXSdkHolder instance. The coroutine context is the given scope with a
 * "ConsentController" name added.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ConsentController implements ConsentStatusProvider, CoroutineScope {

    public final QuickJsEngine registry;
    public final CoroutineScope scope;

    public ConsentController(QuickJsEngine registry, CoroutineScope scope) {
        this.registry = registry;
        this.scope = CoroutineScopeKt.plus(scope, new CoroutineName("ConsentController"));
        // Runs last because the registry receives this object before construction returns, so both
        // fields must already be assigned.
        registry.exposeObject("HYPRNativeConsentController", this);
    }

    @Override
    @RetainMethodSignature
    public int getConsentStatus() {
        return HyprMXSdkHolder.instance.consentManager.getConsent();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
