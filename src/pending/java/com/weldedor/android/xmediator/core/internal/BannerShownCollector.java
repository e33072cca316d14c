/*
 * Suspend lambda, run in a coroutine scope for one banner of a BannerLifecycleObserver, that
 * launches a flow collection in that scope and returns its Job. The pipeline combines the
 * observer's app state flow with the banner's being-shown flow through ForegroundShownCheck and
 * passes each result through BannerVisibilityHandler. It then drops consecutive duplicates, so
 * BannerVisibilityAction runs only when the value changes. catch_ wraps all earlier stages, so
 * their errors go to BannerLifecycleErrorLogger.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class BannerShownCollector extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope given to create.
     */
    public Object value;
    public final BannerLifecycleObserver owner;
    public final Banner banner;
    
    public BannerShownCollector(BannerLifecycleObserver owner, Banner banner, unnamed.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.banner = banner;
    }
    
    @Override
    public final unnamed.Continuation create(Object value, unnamed.Continuation completion) {
        BannerShownCollector collector = new BannerShownCollector(owner, banner, completion);
        collector.value = value;
        return collector;
    }
    
    @Override
    public final Object invoke(Object arg, Object continuation) {
        // invoke goes through create, so each call gets a new instance with its scope set.
        return ((BannerShownCollector) create((CoroutineScope) arg, (unnamed.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        unnamed.CoroutineSingletons suspended = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        Flow flow = owner.appState.stateFlow;
        // A null viewable throws here, before any collection starts.
        Viewable viewable = this.banner.getViewable$com_weldedor_android_xmediator_core();
        viewable.getClass();
        // Reacts to changes of the combined app state and banner visibility until the scope ends.
        return FlowKt.launchIn(FlowKt.catch_(FlowKt.onEach(FlowKt.distinctUntilChanged(FlowKt.onEach(FlowKt.flowCombine(flow,
                ((ViewableImpl) viewable).getBeingShownFlow(), new ForegroundShownCheck(null)), new BannerVisibilityHandler(null))), new BannerVisibilityAction(this.banner, null)), new BannerLifecycleErrorLogger(null)), scope);
    }
}
