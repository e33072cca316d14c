/*
 * The stats snapshot a BatchEvent carries (taken for the SDK event type when the event is built).
 * Nothing on the events path reads a member of it.
 */
package com.weldedor.android.xmediator.core.internal

internal class GlobalStatsReport
