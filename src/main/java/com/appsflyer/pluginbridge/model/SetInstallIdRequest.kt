/*
 * Wraps an install id for setInstallId; construction logs an error and throws
 * IllegalArgumentException when the id is empty, before any request exists.
 */
package com.appsflyer.pluginbridge.model

import unnamed.Logger

data class SetInstallIdRequest(val installId: String) : RpcRequest() {
  override val methodName: String = "setInstallId"

  init {
    if (installId.isEmpty()) {
      Logger.error("installId cannot be empty")
      throw IllegalArgumentException("installId cannot be empty")
    }
  }
}
