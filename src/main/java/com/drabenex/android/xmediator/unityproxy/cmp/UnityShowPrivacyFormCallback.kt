/*
 * Receives the privacy form outcome as a nullable reason string.
 */
package com.drabenex.android.xmediator.unityproxy.cmp

interface UnityShowPrivacyFormCallback {

    fun onComplete(reason: String?)
}
