/*
 * Describes an in-app purchase for "validateAndLogInAppPurchase": type, token and product ID, plus
 * optional string parameters.
 */
package com.appsflyer.pluginbridge.model

data class ValidateAndLogInAppPurchaseRequest(
    val purchaseType: String,
    val purchaseToken: String,
    val productId: String,
    val additionalParameters: Map<String, String>?
) : RpcRequest() {

    override val methodName: String = "validateAndLogInAppPurchase"

    /**
     * The three strings must be non-empty, while additionalParameters may be null or empty without
     * any check.
     */
    init {
        require(purchaseType.isNotEmpty()) { "purchaseType cannot be empty" }
        require(purchaseToken.isNotEmpty()) { "purchaseToken cannot be empty" }
        require(productId.isNotEmpty()) { "productId cannot be empty" }
    }
}
