/*
 * Carries one flag for the setDisableNetworkData RPC method, with no validation.
 */
package com.appsflyer.pluginbridge.model

data class SetDisableNetworkDataRequest(val isDisable: Boolean) : RpcRequest() {
  override val methodName: String = "setDisableNetworkData"
}
