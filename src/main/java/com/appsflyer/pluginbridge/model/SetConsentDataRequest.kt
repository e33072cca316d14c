/*
 * Carries four nullable consent flags for the setConsentData RPC method, with no validation of any
 * field.
 */
package com.appsflyer.pluginbridge.model

data class SetConsentDataRequest(
  val isUserSubjectToGDPR: Boolean?,
  val hasConsentForDataUsage: Boolean?,
  val hasConsentForAdsPersonalization: Boolean?,
  val hasConsentForAdStorage: Boolean?,
) : RpcRequest() {
  override val methodName: String = "setConsentData"
}
