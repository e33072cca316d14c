/*
 * Carries one flag for the setDisableAdvertisingIdentifiers RPC method, with no validation.
 */
package com.appsflyer.pluginbridge.model

data class SetDisableAdvertisingIdentifiersRequest(val isDisable: Boolean) : RpcRequest() {
  override val methodName: String = "setDisableAdvertisingIdentifiers"
}
