/*
 * Carries one flag for the RPC method named "isDebug", with no validation.
 */
package com.appsflyer.pluginbridge.model

data class SetDebugLogRequest(val shouldEnable: Boolean) : RpcRequest() {
  override val methodName: String = "isDebug"
}
