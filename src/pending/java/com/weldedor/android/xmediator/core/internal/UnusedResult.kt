package com.weldedor.android.xmediator.core.internal

internal data class UnusedResult(override val information: InstanceInformation) : InstanceUsage() {
    /**
     * Prints a short Unused label rather than the data class default.
     */
    override fun toString(): String = "Unused(information=$information)"
}
