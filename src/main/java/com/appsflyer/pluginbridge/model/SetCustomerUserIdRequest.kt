/*
 * Wraps a customer id for the setCustomerUserId RPC method; construction logs an error and throws
 * IllegalArgumentException when the id is empty.
 */
package com.appsflyer.pluginbridge.model

import unnamed.Logger

data class SetCustomerUserIdRequest(val customerId: String) : RpcRequest() {
  override val methodName: String = "setCustomerUserId"

  init {
    if (customerId.isEmpty()) {
      Logger.error("customerId cannot be empty")
      throw IllegalArgumentException("customerId cannot be empty")
    }
  }
}
