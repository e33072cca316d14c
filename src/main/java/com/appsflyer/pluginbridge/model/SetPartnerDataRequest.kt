/*
 * Pairs a non-empty partner id with a data map for setPartnerData; the map itself is not checked.
 */
package com.appsflyer.pluginbridge.model

/** Request to set partner data. */
data class SetPartnerDataRequest(
    val partnerId: String,
    val data: Map<String, Any?>
) : RpcRequest() {
    init {
        require(partnerId.isNotEmpty()) { "partnerId cannot be empty" }
    }
    override val methodName: String = "setPartnerData"
}
