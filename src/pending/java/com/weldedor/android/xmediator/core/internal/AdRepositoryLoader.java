/*
 * Implements AdRepository by logging each load request and handing it straight to a
 * WaterfallLoader. The loader's result is returned as is, including a coroutine suspension marker.
 * Log messages are sent asynchronously on a scope built from a supervisor job and the I/O
 * dispatcher, so one failing log job does not cancel the others.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.CoroutineContext;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;
import unnamed.CoroutineScopeKt;
import unnamed.LoadLogLambda;
import unnamed.SupervisorJobFactory;
import unnamed.SuspendContinuation;

public final class AdRepositoryLoader implements AdRepository {

    public final LogTag logger;

    public final CoroutineScope scope;

    public final WaterfallLoader waterfallManager;

    public AdRepositoryLoader(WaterfallLoader waterfallLoader, LogTag logTag, CoroutineDispatchers dispatchers) {
        dispatchers.getClass();
        this.waterfallManager = waterfallLoader;
        this.logger = logTag;
        this.scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(SupervisorJobFactory.create(), (CoroutineContext) dispatchers.ioContext.getValue()));
    }

    /**
     * Builds the text logged for a load: the logger tag, the fixed phrase, then the request id.
     */
    public static final String describeLoad(AdRepositoryLoader adRepositoryLoader, AdLoadData loadRequest) {
        return adRepositoryLoader.logger + " ad repository load - " + loadRequest.getPlacement();
    }

    @Override
    public final Object load(AdLoadData loadRequest, SuspendContinuation continuation) {
        AdLog.log(new LoadLogLambda(3, this, loadRequest));
        return this.waterfallManager.load(loadRequest, continuation);
    }

    @Override
    public final void log(String str) {
        str.getClass();
        // Returns at once; the NetworkLogJob runs on the I/O scope, and the caller never sees its
        // outcome.
        CoroutineBuilders.launch(this.scope, null, null, new NetworkLogJob(this, str, null), 3);
    }
}
