/*
 * Wraps an IMEI string for setImeiData; init logs an error and throws IllegalArgumentException if
 * it is empty.
 */
package com.appsflyer.pluginbridge.model

import unnamed.Logger

data class SetImeiDataRequest(val imei: String) : RpcRequest() {
  override val methodName: String = "setImeiData"

  init {
    if (imei.isEmpty()) {
      Logger.error("imei cannot be empty")
      throw IllegalArgumentException("imei cannot be empty")
    }
  }
}
