/*
 * Display model for one network row; isSelected defaults to false.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation

internal data class NetworkUI(
    val id: String,
    val name: String,
    val isSelected: Boolean = false,
)
