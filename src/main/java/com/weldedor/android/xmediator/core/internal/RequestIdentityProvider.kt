package com.weldedor.android.xmediator.core.internal

/**
 * Identity (device id, privacy flags) sent with requests (see DefaultRequestIdentityProvider).
 */
internal interface RequestIdentityProvider
