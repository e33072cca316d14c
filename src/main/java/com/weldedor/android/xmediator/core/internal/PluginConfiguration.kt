/*
 * Pairs a plugin class name with a mutable map of nullable-keyed parameters.
 */
package com.weldedor.android.xmediator.core.internal

internal data class PluginConfiguration(
    val className: String,
    val params: MutableMap<String?, Any?>
)
