/*
 * Request with one flag, sent as enableTCFDataCollection; no validation applies.
 */
package com.appsflyer.pluginbridge.model

data class EnableTCFDataCollectionRequest(val shouldCollect: Boolean) : RpcRequest() {
    override val methodName: String = "enableTCFDataCollection"
}
