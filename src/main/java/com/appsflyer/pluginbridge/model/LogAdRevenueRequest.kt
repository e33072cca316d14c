/*
 * Holds an ad revenue report as an RpcRequest named logAdRevenue. Construction throws
 * IllegalArgumentException if either network name or the currency code is empty, and revenue is
 * not range-checked.
 */
package com.appsflyer.pluginbridge.model

data class LogAdRevenueRequest(
    val monetizationNetwork: String,
    val mediationNetwork: String,
    val currencyIso4217Code: String,
    val revenue: Double,
    val additionalParameters: Map<String, Any>?
): RpcRequest() {
    override val methodName = "logAdRevenue"
    
    init {
        require(monetizationNetwork.isNotEmpty()) { "monetizationNetwork cannot be empty" }
        require(mediationNetwork.isNotEmpty()) { "mediationNetwork cannot be empty" }
        require(currencyIso4217Code.isNotEmpty()) { "currencyIso4217Code cannot be empty" }
        // Only the length is checked, so "USD" passes while "US" or "EURO" make require throw.
        require(currencyIso4217Code.length == CURRENCY_CODE_LENGTH) { 
            "currencyIso4217Code must be a $CURRENCY_CODE_LENGTH character ISO 4217 code" 
        }
    }
    
    private companion object {
        const val CURRENCY_CODE_LENGTH = 3
    }
}
