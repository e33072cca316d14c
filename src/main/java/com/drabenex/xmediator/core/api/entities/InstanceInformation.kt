/*
 * ImpressionData takes its networkName from name here.
 */
package com.drabenex.xmediator.core.api.entities

data class InstanceInformation(
    val id: String,
    val name: String,
    val classname: String,
    val ecpm: Float,
)
