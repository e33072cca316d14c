/*
 * Wraps an optional prefix and a host name for setHost; init logs and throws on an empty hostName
 * but leaves hostPrefixName unchecked.
 */
package com.appsflyer.pluginbridge.model

import unnamed.Logger

data class SetHostRequest(val hostPrefixName: String?, val hostName: String) : RpcRequest() {
  override val methodName: String = "setHost"

  init {
    if (hostName.isEmpty()) {
      Logger.error("hostName cannot be empty")
      throw IllegalArgumentException("hostName cannot be empty")
    }
  }
}
