package com.weldedor.android.xmediator.core.internal

/**
 * Privacy flags of requests (see DefaultPrivacyFlags).
 */
internal interface PrivacyFlags
