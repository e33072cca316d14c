/*
 * Parameterless request that the parser returns for "collectDataFromLauncherActivity"; it reads no
 * params.
 */
package com.appsflyer.pluginbridge.model

data object CollectDataFromLauncherActivityRequest : RpcRequest() {
    override val methodName: String = "collectDataFromLauncherActivity"
}
