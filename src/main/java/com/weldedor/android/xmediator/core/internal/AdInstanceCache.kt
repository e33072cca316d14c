package com.weldedor.android.xmediator.core.internal

/**
 * Cache of ad instances shared by the direct load sessions.
 */
internal class AdInstanceCache
