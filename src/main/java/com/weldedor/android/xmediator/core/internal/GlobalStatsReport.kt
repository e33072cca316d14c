/*
 * The stats snapshot a BatchEvent or init request carries (taken for the SDK event type when it
 * is built): the user's lifetime stats.
 */
package com.weldedor.android.xmediator.core.internal

internal class GlobalStatsReport(val value: LifetimeStatsReport)
