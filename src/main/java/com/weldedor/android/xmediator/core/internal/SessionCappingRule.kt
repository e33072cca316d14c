package com.weldedor.android.xmediator.core.internal

/**
 * Capping rule by session.
 */
internal class SessionCappingRule : CappingRule
