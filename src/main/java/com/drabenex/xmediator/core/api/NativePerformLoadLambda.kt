/*
 * A suspending call object that runs the native's loadAd when invoked.
 */
package com.drabenex.xmediator.core.api

internal class NativePerformLoadLambda(private val native: Native) {

    suspend operator fun invoke() = native.loadAd()
}
