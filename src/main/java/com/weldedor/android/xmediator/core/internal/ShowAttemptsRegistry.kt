package com.weldedor.android.xmediator.core.internal

/**
 * Registry of ad show attempts.
 */
internal class ShowAttemptsRegistry
