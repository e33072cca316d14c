/*
 * Wraps per-instance metrics in a list whose entries may be null.
 */
package com.weldedor.android.xmediator.core.internal

internal data class InstancesMetrics(val instances: List<InstanceMetrics?>)
