package com.weldedor.android.xmediator.core.internal

/**
 * Builds request contexts from the request identity.
 */
internal class RequestContextFactory(internal val requestIdentityProvider: RequestIdentityProvider)
