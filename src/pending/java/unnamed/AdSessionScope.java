/*
 * Coroutine scope tied to an ad session that runs its coroutines in the parent scope's context, so
 * their lifetime follows the parent's job.
 */
package unnamed;

import com.iab.omid.library.jungroup.adsession.Partner;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AdSessionScope implements CoroutineScope {
    public final Partner adSession;
    public OpenMeasurementJsSession job;
    public final CoroutineScope parentScope;

    public AdSessionScope(Partner adSession, ContextHolder contextHolder, CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher) {
        // Each getClass() call throws NullPointerException on a null argument. The holder and the
        // dispatcher are checked but not stored.
        adSession.getClass();
        contextHolder.getClass();
        coroutineScope.getClass();
        coroutineDispatcher.getClass();
        this.adSession = adSession;
        this.parentScope = coroutineScope;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.parentScope.getCoroutineContext();
    }
}
