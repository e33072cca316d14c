/*
 * Builds the setCurrencyCode RPC request and rejects bad codes at construction: init logs an error
 * and throws IllegalArgumentException unless the code is non-empty and exactly three characters
 * long.
 */
package com.appsflyer.pluginbridge.model

import unnamed.Logger

data class SetCurrencyCodeRequest(val currencyCode: String) : RpcRequest() {
  override val methodName: String = "setCurrencyCode"

  init {
    when {
      currencyCode.isNotEmpty() -> {
        // Only the length is checked, so "usd" passes while "EURO" (length 4) throws.
        when (currencyCode.length) {
          CURRENCY_CODE_LENGTH -> {
            // happy flow
          }
          else -> {
            Logger.error("currencyCode must be a 3 character ISO 4217 code")
            throw IllegalArgumentException("currencyCode must be a 3 character ISO 4217 code")
          }
        }
      }
      else -> {
        Logger.error("currencyCode cannot be empty")
        throw IllegalArgumentException("currencyCode cannot be empty")
      }
    }
  }

  private companion object {
    const val CURRENCY_CODE_LENGTH = 3
  }
}
