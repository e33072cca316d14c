/*
 * Represents a show error as an integer type code plus a message and optional adapter details. The
 * companion constants define the codes, and -1 stands for any error that has no code of its own.
 */
package com.drabenex.android.xmediator.unityproxy.dto

class ShowErrorDto(
    val type: Int,
    val message: String,
    val adapterCode: Int? = null,
    val errorName: String? = null,
) {
    companion object {
        const val NotRequested = 0
        const val NoLongerAvailable = 1
        const val Loading = 2
        const val ShowFailed = 3
        const val AlreadyUsed = 4
        const val Capped = 5

        const val Unexpected = -1
    }
}
