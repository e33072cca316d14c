package com.weldedor.android.xmediator.core.internal

/**
 * Calls the waterfall API, with the response caches and the session.
 */
internal class WaterfallApiClient(internal val api: WaterfallApi, internal val responseCache: CachedResponseRepository, internal val requestCache: CachedResponseRepository, internal val sessionManager: SessionManager)
