/*
 * Describes an RpcRequest named logLocation that rejects coordinates outside the degree ranges
 * when it is constructed.
 */
package com.appsflyer.pluginbridge.model

data class LogLocationRequest(
    val latitude: Double,
    val longitude: Double
): RpcRequest() {
    override val methodName = "logLocation"
    
    init {
        // These closed ranges include their ends, so latitude 90.0 and longitude -180.0 pass while
        // 90.1 throws; NaN lies in no range and fails both checks.
        require(latitude in MIN_LATITUDE..MAX_LATITUDE) { 
            "latitude must be between $MIN_LATITUDE and $MAX_LATITUDE" 
        }
        require(longitude in MIN_LONGITUDE..MAX_LONGITUDE) { 
            "longitude must be between $MIN_LONGITUDE and $MAX_LONGITUDE" 
        }
    }
    
    private companion object {
        const val MIN_LATITUDE = -90.0
        const val MAX_LATITUDE = 90.0
        const val MIN_LONGITUDE = -180.0
        const val MAX_LONGITUDE = 180.0
    }
}
