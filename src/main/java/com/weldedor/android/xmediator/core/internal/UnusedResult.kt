/*
 * Represents an instance outcome that went unused, holding its configuration and printing as
 * Unused.
 */
package com.weldedor.android.xmediator.core.internal

internal data class UnusedInstance(override val config: InstanceConfiguration) : InstanceOutcome {
    override fun toString(): String = "Unused(information=$config)"
}
