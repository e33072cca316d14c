/*
 * Holds context value strings and a maxValues limit that defaults to three; EMPTY has no values.
 */
package com.weldedor.android.xmediator.core.internal

internal data class UserContext(val values: List<UserContextItem>, val maxValues: Int = 3) {

    companion object {
        val EMPTY = UserContext(values = listOf())
    }
}
