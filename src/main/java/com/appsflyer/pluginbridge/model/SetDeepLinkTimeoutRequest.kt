/*
 * Wraps a timeout for the setDeepLinkTimeout RPC method; init logs and throws
 * IllegalArgumentException for zero or negative values, so 1 is the smallest accepted.
 */
package com.appsflyer.pluginbridge.model

import unnamed.Logger

data class SetDeepLinkTimeoutRequest(val timeout: Long) : RpcRequest() {
  override val methodName: String = "setDeepLinkTimeout"

  init {
    when {
      timeout > 0 -> {
        // all good
      }
      else -> {
        Logger.error("timeout must be positive")
        throw IllegalArgumentException("timeout must be positive")
      }
    }
  }
}
